/*
 * Declares an empty class that holds no array resource identifiers.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$array {
}
