/*
 * Declares an empty class that holds no menu resource identifiers.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$menu {
}
