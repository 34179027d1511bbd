package com.melvozo.zwt.even;

/**
 * Posted when the personality test result screen is left; the test entry screen closes on it.
 */
public class PesonalityTestSuccessEven {
}
