/*
 * Maps a market Face to a drawable face object by comparing its purchase id against a fixed list
 * of string literals, creating a new instance on every call. A null Face and any unknown id fall
 * back to a VoidFace. The chosen face then receives the original model through setModel, even when
 * that model is null.
 */
package com.talsavik.android.wearable.core;

import android.util.Log;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.VoidFace;
import com.talsavik.android.wearable.watchfaces.admiral.AdmiralBlueFace;
import com.talsavik.android.wearable.watchfaces.admiral.AdmiralWhiteFace;
import com.talsavik.android.wearable.watchfaces.admiral_porthole.AdmiralPortholeFace;
import com.talsavik.android.wearable.watchfaces.admiral_regatta.AdmiralRegataFace;
import com.talsavik.android.wearable.watchfaces.business_galaxia.BusinessGalaxia;
import com.talsavik.android.wearable.watchfaces.copilot_cocpit.CocpitFace;
import com.talsavik.android.wearable.watchfaces.copilotfighter.CoPilotFighterFace;
import com.talsavik.android.wearable.watchfaces.genesis.GenesisFace;
import com.talsavik.android.wearable.watchfaces.genesis_noche.GenesisNocheFace;
import com.talsavik.android.wearable.watchfaces.genesis_paradigma.GenesisParadigmaFace;
import com.talsavik.android.wearable.watchfaces.genesisreserv.GenesisReservFace;
import com.talsavik.android.wearable.watchfaces.military.MilitaryFace;
import com.talsavik.android.wearable.watchfaces.military_defence.MilitaryDefence;
import com.talsavik.android.wearable.watchfaces.military_team6.MilitaryTeam6Face;
import com.talsavik.android.wearable.watchfaces.pilot.PilotOrangeFace;
import com.talsavik.android.wearable.watchfaces.pilot.PilotRedFace;
import com.talsavik.android.wearable.watchfaces.polot2.Pilot2Face;
import com.talsavik.android.wearable.watchfaces.preview_face.PreviewFace;
import com.talsavik.android.wearable.watchfaces.racer.RacerBlueFace;
import com.talsavik.android.wearable.watchfaces.racer.RacerRedFace;
import com.talsavik.android.wearable.watchfaces.racer_grand_prix.RacerGrandPrix;
import com.talsavik.android.wearable.watchfaces.racer_raza.RacerRaza;
import com.cyrotor.market.model.Face;

public class FaceFactory {
    /**
     * Example: a Face with purchase id wf_genesis_reserv does not match wf_genesis, because equals
     * needs an exact match, and so it yields a GenesisReservFace. A Face whose getPurchaseId
     * returns null throws NullPointerException at the first comparison, because equals is called
     * on the id.
     */
    public static IWatchFace getFace(Face face, MarketFaceService service) {
        Log.i(MarketFaceService.class.getSimpleName(), "FACE get face from factory: " + face);
        // This default VoidFace is what reaches setModel when no branch matches; for a null face
        // it is replaced by a second, identical VoidFace.
        IWatchFace result = new VoidFace(service);
        if (face == null) {
            result = new VoidFace(service);
        } else if (face.getPurchaseId().equals("wf_racer_red")) {
            result = new RacerRedFace(service);
        } else if (face.getPurchaseId().equals("wf_racer_blue")) {
            result = new RacerBlueFace(service);
        } else if (face.getPurchaseId().equals("wf_co_pilot_red")) {
            result = new PilotRedFace(service);
        } else if (face.getPurchaseId().equals("wf_co_pilot_orange")) {
            result = new PilotOrangeFace(service);
        } else if (face.getPurchaseId().equals("wf_co_pilot_fighter")) {
            result = new CoPilotFighterFace(service);
        } else if (face.getPurchaseId().equals("wf_admiral_blue")) {
            result = new AdmiralBlueFace(service);
        } else if (face.getPurchaseId().equals("wf_admiral_white")) {
            result = new AdmiralWhiteFace(service);
        } else if (face.getPurchaseId().equals("wf_military")) {
            result = new MilitaryFace(service);
        } else if (face.getPurchaseId().equals("wf_pilot2_dark_blue")) {
            result = new Pilot2Face(service);
        } else if (face.getPurchaseId().equals("wf_military_team6")) {
            result = new MilitaryTeam6Face(service);
        } else if (face.getPurchaseId().equals("wf_genesis")) {
            result = new GenesisFace(service);
        } else if (face.getPurchaseId().equals("wf_genesis_reserv")) {
            result = new GenesisReservFace(service);
        } else if (face.getPurchaseId().equals("wf_business_galaxia")) {
            result = new BusinessGalaxia(service);
        } else if (face.getPurchaseId().equals("wf_genesis_noche")) {
            result = new GenesisNocheFace(service);
        } else if (face.getPurchaseId().equals("wf_copilot_cocpit")) {
            result = new CocpitFace(service);
        } else if (face.getPurchaseId().equals("wf_admiral_regatta")) {
            result = new AdmiralRegataFace(service);
        } else if (face.getPurchaseId().equals("W_PEVIEW_FACE")) {
            result = new PreviewFace(service);
        } else if (face.getPurchaseId().equals("wf_racer_grand_prix")) {
            result = new RacerGrandPrix(service);
        } else if (face.getPurchaseId().equals("wf_racer_raza")) {
            result = new RacerRaza(service);
        } else if (face.getPurchaseId().equals("wf_admiral_porthole")) {
            result = new AdmiralPortholeFace(service);
        } else if (face.getPurchaseId().equals("wf_military_defence")) {
            result = new MilitaryDefence(service);
        } else if (face.getPurchaseId().equals("wf_genesis_paradigma")) {
            result = new GenesisParadigmaFace(service);
        }


        // Every path reaches this call, so each face class must accept setModel, and VoidFace
        // receives a null model when the input Face is null.
        result.setModel(face);
        return result;
    }

}
