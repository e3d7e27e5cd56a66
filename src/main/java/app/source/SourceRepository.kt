package app.source

import remote.SharingApi
import trenddata.TrendVideoRepository

/** trenddata.TrendVideoRepository under another name. */
open class SourceRepository(sharingApi: SharingApi) : TrendVideoRepository(sharingApi)
