package repository

import app.source.SourceRepository
import remote.SharingApi

/** trenddata.TrendVideoRepository under the name the container builds. */
class SharingRepository(sharingApi: SharingApi) : SourceRepository(sharingApi)
