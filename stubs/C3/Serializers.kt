// Alias: kotlinx-datetime's ISO-8601 serializer for LocalDateTime under its minified name.
package C3

import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer

val b: kotlinx.serialization.KSerializer<D5.v_2> = LocalDateTimeIso8601Serializer
