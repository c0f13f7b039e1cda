// Stand-in for an unidentified library's pipeline source.
package app.pipeline.source

open class PipelineSource
