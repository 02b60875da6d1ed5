/*
 * Exposes the account calls of UserApi (pelroZo, activation, registration wizard, login, logout,
 * registration and resending activation email) as suspend functions, each wrapped in getResult
 * from BaseDataSource. Every method turns plain arguments into a request body, calls mobileApi
 * once inside getResult and returns what getResult produces. No state is kept beyond the injected
 * Gson and mobileApi, so calls need no particular order.
 */
package com.app.shtab.datasource.api.datasource

import app.pelrozo.PelroZoModel
import androidx.annotation.Keep
import com.app.shtab.domain.Resource
import com.app.shtab.domain.models.users.user.login.LoginUserFormModel
import com.app.shtab.domain.models.wizard.RegistrationWizardModel
import app.account.PelroZoDoneModel
import app.account.EmailActivationModel
import app.auth.model.ResendActivationEmailFormModel
import org.json.JSONObject
import app.api.UserApi
import com.google.gson.Gson

/**
 * Keeps R8/ProGuard from removing or renaming this class.
 */
@Keep
class LoginDatasource constructor(gson: Gson, val mobileApi: UserApi) : BaseDataSource(gson) {

    suspend fun pelroZo(username: String, captcha: String) = getResult {
        // PelroZoModel takes captcha first and username second, the reverse of this method's
        // parameter order.
        mobileApi.pelroZo(PelroZoModel(captcha, username))
    }

    suspend fun pelroZoDone(password: String,uid:String,activationToken:String) = getResult {
        // The single password fills two constructor slots of PelroZoDoneModel, and the token comes
        // first, so the model's argument order differs from the parameters.
        mobileApi.pelroZoDone(PelroZoDoneModel(activationToken, password, password,uid))
    }

    suspend fun emailActivation(uid: String, activationToken: String) = getResult {
        mobileApi.accountActivation(EmailActivationModel( activationToken, uid))
    }

    suspend fun getRegistrationWizard() = getResult {
        mobileApi.getRegistrationWizard()
    }

    suspend fun loginRequest(username: String, password: String) = getResult {
        val model = LoginUserFormModel(username, password)
        mobileApi.loginRequest(model)
    }

    suspend fun logoutRequest() = getResult {
        mobileApi.logoutRequest()
    }

    suspend fun patchRegistrationWizard(model:RegistrationWizardModel) = getResult {
        mobileApi.patchRegistrationWizard(model)
    }

    suspend fun registrationRequest(
        firstname: String,
        lastname: String,
        username: String,
        password: String,
        hCaptchaResponse: String
    ) = getResult {
        // The body is built by hand rather than through Gson, so these literal keys are the exact
        // field names sent; renaming one changes the request.
        val body = JSONObject()
        body.put("first_name", firstname)
        body.put("last_name", lastname)
        body.put("username", username)
        body.put("password", password)
        body.put("h-captcha-response", hCaptchaResponse)
        val jsonString = body.toString()
        mobileApi.registrationRequest(jsonString.toString())
    }

    suspend fun resendRequest(email: String) = getResult {
        val model = ResendActivationEmailFormModel(
            email = email
        )
        mobileApi.resendRequest(model)
    }
}
