package app.backup.model

import f0.e.e.b0.c

class BackupProviderEntry {
    /**
     * The serialized field name matches the property name.
     */
    @c("machineReadableAbbreviation")
    var machineReadableAbbreviation: String? = null

    @c("providerId")
    var providerId: String? = null
}
