/*
 * Declares an empty class that holds no font resource identifiers.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$font {
}
