/*
 * Declares the Retrofit endpoints for the user account flow: registration, login, logout, reading
 * and patching the registration wizard, activation, resending, and the account-restore pair. Every
 * call is a suspend function returning a Retrofit Response, so callers check the status and read
 * the body themselves. Most calls hand back the body as a raw String, leaving parsing to the
 * caller.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import app.account.PelroZoDoneModel
import app.account.PelroZoResponseBody
import app.account.EmailActivationModel
import app.account.EmailActivationResponseBody
import app.pelrozo.PelroZoModel
import app.auth.model.ResendActivationEmailFormModel
import com.app.shtab.domain.models.users.user.login.LoginUserFormModel
import com.app.shtab.domain.models.wizard.RegistrationWizardModel

interface UserApi {

    /**
     * The body is a JSON string the caller has already serialized, so the content type is set here
     * by hand.
     */
    @POST("api/users/user/registration/")
    @Headers("Content-Type:application/json")
    suspend fun registrationRequest(@Body model: String): Response<String>

    @POST("api/users/user/login/")
    suspend fun loginRequest(@Body model: LoginUserFormModel): Response<String>

    @GET("api/users/profile/registration-wizard/")
    suspend fun getRegistrationWizard(): Response<String>

    @POST("api/users/user/logout/")
    suspend fun logoutRequest(): Response<String>

    @PATCH("api/users/profile/registration-wizard/")
    suspend fun patchRegistrationWizard(@Body registrationWizardModel: RegistrationWizardModel): Response<String>


    /**
     * With a leading slash, Retrofit resolves the path from the host root instead of appending it
     * to the base URL's path.
     */
    @POST("/api/users/user/account-activation/")
    suspend fun accountActivation(@Body body: EmailActivationModel) : Response<EmailActivationResponseBody>

    @POST("api/users/user/resend/")
    suspend fun resendRequest(@Body resendActivationEmailFormModel: ResendActivationEmailFormModel) : Response<Any>

    @POST("/api/users/user/account-restore/")
    suspend fun pelroZo(@Body body: PelroZoModel) : Response<PelroZoResponseBody>

    @POST("/api/users/user/account-restore-done/")
    suspend fun pelroZoDone(@Body body: PelroZoDoneModel) : Response<Any>
}
