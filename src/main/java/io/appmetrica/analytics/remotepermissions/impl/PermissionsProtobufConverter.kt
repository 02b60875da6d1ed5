/*
 * Converts a RemotePermissions set of strings to and from RemotePermissionsProto's array of byte
 * arrays, with the Any overloads casting and delegating to the typed ones.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

class PermissionsProtobufConverter : ProtobufConverter {

    fun fromModel(remotePermissions: RemotePermissions): RemotePermissionsProto {
        return RemotePermissionsProto().apply {
            // Strings are encoded as UTF-8, matching the decoding in toModel.
            permissions = (remotePermissions.permissions.map { it.toByteArray() }).toTypedArray()
        }
    }

    override fun fromModel(model: Any): Any {
        return fromModel(model as RemotePermissions)
    }

    override fun toModel(proto: Any): Any {
        return toModel(proto as RemotePermissionsProto)
    }

    fun toModel(remotePermissionsProto: RemotePermissionsProto): RemotePermissions {
        return RemotePermissions(
            permissions = remotePermissionsProto.permissions?.map {
                String(bytes = it)
            }?.toSet() ?: emptySet()
        )
    }
}
