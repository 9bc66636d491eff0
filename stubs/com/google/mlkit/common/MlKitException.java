// Stand-in for ML Kit's MlKitException (mlkit common): a failure of an ML Kit detector.
package com.google.mlkit.common;

public class MlKitException extends Exception {
}
