// Stand-in for ML Kit's Barcode (barcode-scanning before 17.0): one decoded code whose value ZXing's
// ResultParser sorts into the value types below. Their fields carry the shrunk names that
// ResultActivity reads; only those fields are kept.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Barcode {
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;

    private static final Pattern EVENT_STATUS = Pattern.compile("(?m)^STATUS:([^\r\n]*)");

    private String displayValue;
    private int valueType;
    // Not stored with the barcode: only the live frame's overlay needs it.
    private transient Rect boundingBox;
    private Sms sms;
    private Email email;
    private GeoPoint geoPoint;
    private ContactInfo contactInfo;
    private Phone phone;
    private UrlBookmark url;
    private CalendarEvent calendarEvent;
    private WiFi wifi;

    private Barcode() {
    }

    Barcode(Result result) {
        ParsedResult parsed = ResultParser.parseResult(result);
        displayValue = parsed.getDisplayResult();
        boundingBox = box(result.getResultPoints());
        switch (parsed.getType()) {
            case ADDRESSBOOK:
                valueType = TYPE_CONTACT_INFO;
                contactInfo = new ContactInfo((AddressBookParsedResult) parsed);
                break;
            case EMAIL_ADDRESS:
                EmailAddressParsedResult mail = (EmailAddressParsedResult) parsed;
                valueType = TYPE_EMAIL;
                email = new Email(first(mail.getTos()), mail.getSubject(), mail.getBody());
                break;
            case GEO:
                GeoParsedResult geo = (GeoParsedResult) parsed;
                valueType = TYPE_GEO;
                geoPoint = new GeoPoint(geo.getLatitude(), geo.getLongitude());
                break;
            case TEL:
                valueType = TYPE_PHONE;
                phone = new Phone(((TelParsedResult) parsed).getNumber(), Phone.TYPE_UNKNOWN);
                break;
            case SMS:
                SMSParsedResult message = (SMSParsedResult) parsed;
                valueType = TYPE_SMS;
                sms = new Sms(message.getBody(), first(message.getNumbers()));
                break;
            case URI:
                valueType = TYPE_URL;
                url = new UrlBookmark(((URIParsedResult) parsed).getURI());
                break;
            case CALENDAR:
                valueType = TYPE_CALENDAR_EVENT;
                calendarEvent = new CalendarEvent((CalendarParsedResult) parsed, result.getText());
                break;
            case WIFI:
                valueType = TYPE_WIFI;
                wifi = new WiFi(((WifiParsedResult) parsed).getPassword());
                break;
            case PRODUCT:
                valueType = TYPE_PRODUCT;
                break;
            case ISBN:
                valueType = TYPE_ISBN;
                break;
            default:
                valueType = TYPE_TEXT;
                break;
        }
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    private static Rect box(ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return null;
        }
        Rect box = null;
        for (ResultPoint point : points) {
            if (point == null) {
                continue;
            }
            int x = (int) point.getX();
            int y = (int) point.getY();
            if (box == null) {
                box = new Rect(x, y, x, y);
            } else {
                box.union(x, y);
            }
        }
        return box;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public int getValueType() {
        return valueType;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Sms getSms() {
        return sms;
    }

    public Email getEmail() {
        return email;
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public Phone getPhone() {
        return phone;
    }

    public UrlBookmark getUrl() {
        return url;
    }

    public CalendarEvent getCalendarEvent() {
        return calendarEvent;
    }

    public WiFi getWifi() {
        return wifi;
    }

    public static class Sms {
        /** message */
        public String zza;
        /** phone number */
        public String zzb;

        private Sms() {
        }

        Sms(String message, String phoneNumber) {
            zza = message;
            zzb = phoneNumber;
        }
    }

    public static class Email {
        /** address */
        public String zzb;
        /** subject */
        public String zzc;
        /** body */
        public String zzd;

        private Email() {
        }

        Email(String address, String subject, String body) {
            zzb = address;
            zzc = subject;
            zzd = body;
        }
    }

    public static class GeoPoint {
        /** latitude */
        public double zza;
        /** longitude */
        public double zzb;

        private GeoPoint() {
        }

        GeoPoint(double lat, double lng) {
            zza = lat;
            zzb = lng;
        }
    }

    public static class Phone {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;
        public static final int TYPE_FAX = 3;
        public static final int TYPE_MOBILE = 4;

        /** number */
        public String zza;
        /** type */
        public int zzb;

        private Phone() {
        }

        Phone(String number, int type) {
            zza = number;
            zzb = type;
        }

        static int typeOf(String label) {
            String name = label == null ? "" : label.toUpperCase(Locale.ROOT);
            if (name.contains("FAX")) {
                return TYPE_FAX;
            } else if (name.contains("CELL") || name.contains("MOBILE")) {
                return TYPE_MOBILE;
            } else if (name.contains("WORK")) {
                return TYPE_WORK;
            } else if (name.contains("HOME")) {
                return TYPE_HOME;
            }
            return TYPE_UNKNOWN;
        }
    }

    public static class PersonName {
        /** formatted name */
        public String zza;

        private PersonName() {
        }

        PersonName(String formattedName) {
            zza = formattedName;
        }
    }

    public static class ContactInfo {
        /** name */
        public PersonName zza;
        /** organization */
        public String zzb;
        /** phones */
        public List<Phone> zzd = new ArrayList<>();
        /** e-mails */
        public List<Email> zzg = new ArrayList<>();

        private ContactInfo() {
        }

        ContactInfo(AddressBookParsedResult card) {
            zza = new PersonName(first(card.getNames()));
            zzb = card.getOrg();
            String[] numbers = card.getPhoneNumbers();
            String[] types = card.getPhoneTypes();
            if (numbers != null) {
                for (int i = 0; i < numbers.length; i++) {
                    zzd.add(new Phone(numbers[i], Phone.typeOf(types != null && i < types.length ? types[i] : null)));
                }
            }
            if (card.getEmails() != null) {
                for (String address : card.getEmails()) {
                    zzg.add(new Email(address, null, null));
                }
            }
        }
    }

    public static class UrlBookmark {
        /** url */
        public String zzb;

        private UrlBookmark() {
        }

        UrlBookmark(String url) {
            zzb = url;
        }
    }

    public static class CalendarDateTime {
        /** year */
        public int zza;
        /** month, 1 to 12 as written in the event */
        public int zzb;
        /** day */
        public int zzc;
        /** hours */
        public int zzd;
        /** minutes */
        public int zze;

        private CalendarDateTime() {
        }

        CalendarDateTime(long timestamp) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            zza = calendar.get(Calendar.YEAR);
            zzb = calendar.get(Calendar.MONTH) + 1;
            zzc = calendar.get(Calendar.DAY_OF_MONTH);
            zzd = calendar.get(Calendar.HOUR_OF_DAY);
            zze = calendar.get(Calendar.MINUTE);
        }
    }

    public static class CalendarEvent {
        /** summary */
        public String zza;
        /** description */
        public String zzb;
        /** location */
        public String zzc;
        /** status */
        public String zze;
        /** start */
        public CalendarDateTime zzf;
        /** end, null when the event gives none */
        public CalendarDateTime zzg;

        private CalendarEvent() {
        }

        CalendarEvent(CalendarParsedResult event, String rawValue) {
            zza = event.getSummary();
            zzb = event.getDescription();
            zzc = event.getLocation();
            Matcher status = EVENT_STATUS.matcher(rawValue);
            zze = status.find() ? status.group(1) : null;
            zzf = new CalendarDateTime(event.getStartTimestamp());
            zzg = event.getEndTimestamp() < 0 ? null : new CalendarDateTime(event.getEndTimestamp());
        }
    }

    public static class WiFi {
        /** password */
        public String zzb;

        private WiFi() {
        }

        WiFi(String password) {
            zzb = password;
        }
    }
}
