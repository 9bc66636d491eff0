/*
 * Declares an empty class that holds no styleable attribute arrays.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$styleable {
}
