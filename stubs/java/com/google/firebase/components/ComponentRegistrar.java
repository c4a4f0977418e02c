// Stand-in for Firebase's component registry (com.google.firebase:firebase-components), which no reachable
// registry serves. Only the members the app calls.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {

    List<Component<?>> getComponents();
}
