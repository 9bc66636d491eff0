// Stand-in for ML Kit's Barcode (barcode-scanning before 17.0): one decoded code whose value ZXing's
// ResultParser sorts into the value types below; only the getters ResultActivity calls are kept.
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

/**
 * Built here from a ZXing Result rather than by ML Kit's detector, and unlike ML Kit there is no
 * TYPE_UNKNOWN or TYPE_DRIVER_LICENSE, so any code ZXing does not class comes out as TYPE_TEXT.
 */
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

    /**
     * The box covers only the points ZXing reports, such as a QR code's finder pattern centres, so
     * it can be smaller than ML Kit's box, which spans the whole code.
     */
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
        private String message;
        private String phoneNumber;

        private Sms() {
        }

        Sms(String message, String phoneNumber) {
            this.message = message;
            this.phoneNumber = phoneNumber;
        }

        public String getMessage() {
            return message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    public static class Email {
        private String address;
        private String subject;
        private String body;

        private Email() {
        }

        Email(String address, String subject, String body) {
            this.address = address;
            this.subject = subject;
            this.body = body;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }
    }

    public static class GeoPoint {
        private double lat;
        private double lng;

        private GeoPoint() {
        }

        GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public static class Phone {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;
        public static final int TYPE_FAX = 3;
        public static final int TYPE_MOBILE = 4;

        private String number;
        private int type;

        private Phone() {
        }

        Phone(String number, int type) {
            this.number = number;
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public int getType() {
            return type;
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
        private String formattedName;

        private PersonName() {
        }

        PersonName(String formattedName) {
            this.formattedName = formattedName;
        }

        public String getFormattedName() {
            return formattedName;
        }
    }

    public static class ContactInfo {
        private PersonName name;
        private String organization;
        private List<Phone> phones = new ArrayList<>();
        private List<Email> emails = new ArrayList<>();

        private ContactInfo() {
        }

        ContactInfo(AddressBookParsedResult card) {
            name = new PersonName(first(card.getNames()));
            organization = card.getOrg();
            String[] numbers = card.getPhoneNumbers();
            String[] types = card.getPhoneTypes();
            if (numbers != null) {
                for (int i = 0; i < numbers.length; i++) {
                    phones.add(new Phone(numbers[i], Phone.typeOf(types != null && i < types.length ? types[i] : null)));
                }
            }
            if (card.getEmails() != null) {
                for (String address : card.getEmails()) {
                    emails.add(new Email(address, null, null));
                }
            }
        }

        public PersonName getName() {
            return name;
        }

        public String getOrganization() {
            return organization;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public List<Email> getEmails() {
            return emails;
        }
    }

    /**
     * ML Kit's bookmark also has a title; this one carries only the URL.
     */
    public static class UrlBookmark {
        private String url;

        private UrlBookmark() {
        }

        UrlBookmark(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class CalendarDateTime {
        private int year;
        /** 1 to 12, as written in the event. */
        private int month;
        private int day;
        private int hours;
        private int minutes;

        private CalendarDateTime() {
        }

        /**
         * Fields are read in the device's time zone from a timestamp and seconds are dropped,
         * whereas ML Kit's CalendarDateTime also gives seconds, a UTC flag and the raw text.
         */
        CalendarDateTime(long timestamp) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minutes = calendar.get(Calendar.MINUTE);
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }
    }

    public static class CalendarEvent {
        private String summary;
        private String description;
        private String location;
        private String status;
        private CalendarDateTime start;
        /** Null when the event gives none. */
        private CalendarDateTime end;

        private CalendarEvent() {
        }

        CalendarEvent(CalendarParsedResult event, String rawValue) {
            summary = event.getSummary();
            description = event.getDescription();
            location = event.getLocation();
            Matcher matcher = EVENT_STATUS.matcher(rawValue);
            status = matcher.find() ? matcher.group(1) : null;
            start = new CalendarDateTime(event.getStartTimestamp());
            end = event.getEndTimestamp() < 0 ? null : new CalendarDateTime(event.getEndTimestamp());
        }

        public String getSummary() {
            return summary;
        }

        public String getDescription() {
            return description;
        }

        public String getLocation() {
            return location;
        }

        public String getStatus() {
            return status;
        }

        public CalendarDateTime getStart() {
            return start;
        }

        public CalendarDateTime getEnd() {
            return end;
        }
    }

    /**
     * Only the password is kept, whereas ML Kit's WiFi also gives the network name and the
     * encryption type.
     */
    public static class WiFi {
        private String password;

        private WiFi() {
        }

        WiFi(String password) {
            this.password = password;
        }

        public String getPassword() {
            return password;
        }
    }
}
