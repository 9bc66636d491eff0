/*
 * Declares an empty class that holds no interpolator resource identifiers.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$interpolator {
}
