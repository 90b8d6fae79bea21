/*
 * Shows the launch screen in immersive fullscreen and, after 1.5 s, sends the user to
 * LoginActivity. Until the stored "service" flag is "1", it first shows ServiceDialog. Confirming
 * sets the flag and continues, while cancelling just closes the app screen. Because cancelling
 * never sets the flag, the dialog appears again on the next launch.
 */
package com.xy.xsy.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.xy.xsy.BaseApplication
import com.xy.xsy.R
import com.xy.xsy.utils.ServiceDialog

class SplashActivity : AppCompatActivity() {
    private var canJump = true
    private var autoShow = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // These flags hide the navigation bar and lay content out full screen. IMMERSIVE keeps the
        // bar hidden until the user swipes it back.
        val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        decorView.systemUiVisibility = option
        setContentView(R.layout.activity_splash)


        Handler().postDelayed({
            // A missing flag reads as "0", so a first launch always goes through the dialog.
            if (BaseApplication.getInstance().get("service","0")=="0"){
                try {
                    val dialog = ServiceDialog(this@SplashActivity)
                    dialog.setMessageListener(object : ServiceDialog.MessageListener {
                        override fun confirm() {
                            // The flag is stored before navigating, so later launches skip the
                            // dialog and go straight to login.
                            BaseApplication.getInstance().set("service", "1")
                            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                            finish()
                        }

                        override fun cancel() {
                            // Declining finishes without opening login and leaves the flag at "0".
                            finish()
                        }
                    })
                    dialog.show()
                }catch (e:Exception){
                    startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                    finish()
                }
            } else {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                finish()
            }
        }, 1500)
    }



    override fun onStop() {
        super.onStop()
        canJump = true
    }

    private fun next() {
        finish()
        startActivity(Intent(this, LoginActivity::class.java))
    }
}
