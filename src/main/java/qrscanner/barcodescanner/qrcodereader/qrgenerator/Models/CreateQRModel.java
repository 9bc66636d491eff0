/*
 * Holds one QR creation option: an image type number, a heading text and a creation type string,
 * set by the constructor.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Models;

public class CreateQRModel {

    public int image_type;
    public String qr_heading;
    public String create_type;

    public CreateQRModel(int image_type, String qr_heading, String create_type) {
        this.image_type = image_type;
        this.qr_heading = qr_heading;
        this.create_type = create_type;
    }

}
