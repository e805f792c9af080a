// Stand-in for Firebase A/B Testing's per-origin instance (not served here); the registry only stores it.
package com.google.firebase.abt;

public class FirebaseABTesting {
}
