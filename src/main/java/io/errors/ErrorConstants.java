/*
 * Exposes, within this package, a default error message taken from PathConstants.
 */
package io.errors;

import io.app.core.common.support.PathConstants;

interface ErrorConstants {
	String DEFAULT_MESSAGE = PathConstants.DEFAULT_MESSAGE;
}
