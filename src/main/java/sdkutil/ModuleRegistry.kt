/*
 * Gathers unrelated callback implementations in one class that keeps no fields, so no call affects
 * another. The methods build objects from a Bundle, classify the device, forward to registrars or
 * to the objects they are given, and log errors.
 */
package sdkutil

import K4.U_2

import Qe.y_2

import W4.W_2
import W4.u_2
import W4.z0_2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import com.google.firebase.datatransport.TransportRegistrar

import o3.m
import o3.q_2

import ud.U2_2

import xm.s_2

class ModuleRegistry(
) : Uf.f_2.a_2,
    q_2,
    Ad.f_2,
    Ad.e_2,
    u_2.a_2,
    s_2.a_2,
    Qe.e_2,
    z4.g_2.g_3 {
      override fun e(it: Ad.j_2) {
        }

        override fun a(extras: Bundle): u_2 {
            // The W_2.a entry defaults to -1 when missing, so only an explicit 0 passes true to
            // U_2.e.
            U_2.e(extras.getInt(W_2.a, -1) == 0)
            // z0_2.A picks the constructor, and absent keys read as false. A missing z0_2.A gives
            // the no-argument z0_2, and a missing z0_2.V passes false.
            return if (extras.getBoolean(z0_2.A, false)) {
                z0_2(
                    extras.getBoolean(z0_2.V, false)
                )
            } else {
                z0_2()
            }
        }

        override fun g(dependencies: y_2): Any? {
            return TransportRegistrar.b(dependencies)
        }

    override fun i(e: Exception) {
        vm.a_2.a.e("CampaignDaysCounterCommand: Error getting data $e")
    }

    override fun b(context: Context): String {
        // Features are tested in order and the first match wins, so a device reporting both
        // television and watch yields "tv". A device with none of the four gets an empty string.
        return when {
            context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_TELEVISION
            ) -> "tv"
            context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_WATCH
            ) -> "watch"
            context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_AUTOMOTIVE
            ) -> "auto"
            context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_EMBEDDED
            ) -> "embedded"
            else -> ""
        }
    }

    companion object {
        @JvmStatic
        fun shutdownWorker(collectTelemetry: U2_2) {
            collectTelemetry.e().s()
            collectTelemetry.k()
        }
    }

    override fun c(): Array<m> {
        return arrayOf(R3.e_2())
    }

    override fun invoke(p1: Any?) {
        val safeBox = p1 as X4.b
    }

    override fun f(
        schedule: z4.g_2.f_2,
        owner: z4.g_2,
        fullMerge: Boolean
    ) {
        schedule.b()
    }
}
