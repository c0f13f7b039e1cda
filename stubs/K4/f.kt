// Alias: Ktor's pipeline context of a received response under its minified name.
package K4

typealias f = io.ktor.util.pipeline.PipelineContext<io.ktor.client.statement.HttpResponse, Unit>
