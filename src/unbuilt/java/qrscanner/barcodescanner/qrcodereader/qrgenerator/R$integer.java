/*
 * Declares an empty class that holds no integer resource identifiers.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

public final class R$integer {
}
