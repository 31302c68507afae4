// Stand-in for Location-track-library's Priority (com.mohan.location.locationtrack), written from the app's callers;
// no registry here serves it.
package com.mohan.location.locationtrack;

public enum Priority {
    HIGH
}
