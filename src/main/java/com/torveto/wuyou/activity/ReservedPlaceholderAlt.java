/*
 * Empty class with no members; nothing in it runs.
 */
package com.torveto.wuyou.activity;

class ReservedPlaceholderAlt
{
}
