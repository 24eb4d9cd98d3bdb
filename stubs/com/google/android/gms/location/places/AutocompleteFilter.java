// Stand-in for Google Play services' AutocompleteFilter (callers pass null).
package com.google.android.gms.location.places;

public class AutocompleteFilter {
}
