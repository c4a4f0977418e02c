// Stand-in for Firebase's component provider (com.google.firebase:firebase-components), which no reachable
// registry serves. Only the members the app calls.
package com.google.firebase.inject;

public interface Provider<T> {

    T get();
}
