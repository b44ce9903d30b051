package app.splash;

/**
 * The static side of the splash screen (BaseSplashActivity.Companion).
 */
public interface SplashActivityCompanion {
}
