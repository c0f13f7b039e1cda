// Stand-in for an unidentified library's pipeline runner (a source with its context).
package app.pipeline

import app.pipeline.context.DefaultContext
import app.pipeline.source.PipelineSource

class PipelineRunner(@JvmField val source: PipelineSource, @JvmField val context: DefaultContext)
