package com.garvira

/** The one repository: every use case reaches the backend through its [api]. */
class YangiRepository(val api: YangiApi)
