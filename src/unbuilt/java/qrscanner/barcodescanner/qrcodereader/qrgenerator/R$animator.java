/*
 * Declares an empty class that holds no animator resource identifiers.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$animator {
}
