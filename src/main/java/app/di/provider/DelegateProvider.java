/*
 * Marker subtype of javax.inject.Provider that DoubleCheck.of accepts for memoizing.
 */
package app.di.provider;

import javax.inject.Provider;

public interface DelegateProvider extends Provider {}
