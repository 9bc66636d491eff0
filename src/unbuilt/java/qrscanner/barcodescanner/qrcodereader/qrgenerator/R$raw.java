/*
 * Declares an empty class that holds no raw resource identifiers.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$raw {
}
