package com.quasavel.ramadhanmodformcpe.apikoss

/**
 * The content server's base URL (ending in a slash) that API calls, images and files are read from.
 */
class BaseUrlWrapper(val baseUrl: String)
