/*
 * Package-private class with only an empty package-private constructor and no members.
 */
package io.app.util;

class ReservedHolder {
    ReservedHolder() {
    }
}
