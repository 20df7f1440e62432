/*
 * Declares no members; BackupSettingsImpl is its shown implementation.
 */
package app.settings;

public interface BackupSettings {
}
