// Stand-in for the JD Kepler SDK's exception for a too long page request.
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
