package com.alnevik.coordinatorplus;

/**
 * The "google" choice of the map screen. No Google map SDK is at hand, so it is the collecting
 * screen itself, with the same views and handlers.
 */
public class MapsActivity extends collectHere {
}
