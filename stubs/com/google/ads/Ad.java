// Stand-in for the ad service's SDK: no ads are fetched, this only lets the app run.
package com.google.ads;

public interface Ad {
}
