// Stand-in for Firebase's component registry (com.google.firebase:firebase-components), which no reachable
// registry serves. Only the members the app calls (none: the type is named only).
package com.google.firebase.components;

public final class Component<T> {

    private Component() {
    }
}
