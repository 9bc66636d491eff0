/*
 * Declares an empty class that holds no xml resource identifiers.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$xml {
}
