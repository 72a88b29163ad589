/*
 * Empty package-private class with no fields or methods.
 */
package com.torveto.wuyou.customWidget;

class Placeholder {

}
