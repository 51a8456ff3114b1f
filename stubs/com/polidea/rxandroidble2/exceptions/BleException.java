package com.polidea.rxandroidble2.exceptions;

/**
 * Stand-in for RxAndroidBle's BleException (RxAndroidBle is served only as an AAR): the base of the
 * BLE errors that VestaApplication's Rx error handler tags.
 */
public class BleException extends RuntimeException {
}
