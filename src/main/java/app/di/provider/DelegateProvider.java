package app.di.provider;

import kh.Provider2;

/**
 * Provider type accepted by DoubleCheck.of() for wrapping.
 */
public interface DelegateProvider extends Provider2 {}
