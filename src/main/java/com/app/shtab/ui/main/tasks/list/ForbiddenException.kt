/*
 * Exception for a 403 response that keeps the Resource it came from.
 */
package com.app.shtab.ui.main.tasks.list

import com.app.shtab.domain.Resource

class ForbiddenException(val resource: Resource<*>) :
    Exception("403 forbidden")
