/*
 * Bundles one created code: its type string, the rendered image bytes, the text it encodes and the
 * CreateQRModel option it came from.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Models;

public class CreatedModel {
    public String created_type = "";
    public byte[] qr_image;
    public String string_data;
    public CreateQRModel createQRModel;

    public CreatedModel(String created_type, byte[] qr_image, String string_data, CreateQRModel createQRModel) {
        this.created_type = created_type;
        this.qr_image = qr_image;
        this.string_data = string_data;
        this.createQRModel = createQRModel;
    }
}
