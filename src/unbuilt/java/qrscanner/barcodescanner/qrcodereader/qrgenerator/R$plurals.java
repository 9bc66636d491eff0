/*
 * Declares an empty class that holds no plurals resource identifiers.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$plurals {
}
