/*
 * Drives the ball, shadow and bowler animation of a cricket delivery on a 128x160 canvas, and
 * keeps the innings scorecard. startDelivery sets up one of three things: a bowler intro (group
 * 0), a delivery (group 1) or a shot (group 2). Groups 1 and 2 reset fr and strokePhase, set
 * shotid from RN and start a new Projectile. Each paintAll call is one frame: it bumps fr, runs
 * updateIntro and then the animator named by bowlerCall, which moves ballX/ballY and the shadow
 * bowX/bowY and relaunches the Projectile at contact; it then draws the bowler frame and the ball.
 * Result animators flash SIXER, FOUR or OUT, notify the static Match controller through applyEvent
 * and call recordRun. recordRun fills the scorecard arrays and, after six balls, rolls up the over
 * and switches GameScreen to the scorecard.
 */
import com.nokia.mid.ui.DirectUtils;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static fields (controller, images, match settings, aim values) are shared by every instance. The
 * animation and scorecard fields belong to one instance.
 */
public class MatchSettings
{
	/* Delivery Animation Global vars */
	Projectile ball;
	/**
	 * Set by attach. Animators write controller.shotKind and call applyEvent on it, so attach must
	 * run before the intro reaches frame 50 or any result animation plays.
	 */
	static Match controller;
	/**
	 * The four stroke fields are written together by setSprites, from the table in
	 * setDeliveryStyle, for each delivery.
	 */
	public   byte                   legSideStroke;
	public   byte                   offSideStroke;
	public   byte                   straightStroke;
	public   byte                   leaveStroke;

	// Sprites, backgrounds etc
	static  Image  ballStrip;
	/**
	 * A horizontal strip of bowler poses 32 px high. drawBowler cuts one pose out of it using
	 * bowlerFrameX.
	 */
	static  Image  bowlerStrip;
	static  Image  stumpsImage;
	/**
	 * paintAll increments it before any animator runs. startDelivery and every stroke relaunch set
	 * it back to 0, so the animators' formulas measure frames since the last launch. As a byte it
	 * wraps after 127.
	 */
	byte      fr;                 // The frame count for an animation
	/**
	 * Chooses the case of the current animator's switch. -1 parks the ball off screen, and every
	 * animator forces -1 once finished is set.
	 */
	byte      shotid=-1;
	boolean   finished;           // Flag used to say that the animation is finished
	/**
	 * animateEdge sets it when the ball turns at its bounce line and clears it when the path ends.
	 */
	boolean   edgeBounced;
	/**
	 * startDelivery starts it at -50 for intro item 0 and at 0 for item 3.
	 */
	byte      introFrame;         // Frame count of the bowler intro
	/**
	 * -1 makes updateIntro do nothing until startDelivery with group 0 sets it.
	 */
	byte      phase=-1;
	/**
	 * updateIntro sets it once introFrame passes 55. startDelivery clears it for intro items 0, 1
	 * and 3.
	 */
	boolean   introDone;
	/**
	 * Every startDelivery call sets it true.
	 */
	boolean   strokeAllowed;
	/**
	 * setBowlingStyle creates it. updateIntro reads it at introFrame 1 to choose the aim.
	 */
	Random    random;
	/**
	 * setSprites sets this and the other three figure images to null on every delivery.
	 */
	Image     bowlerImage;
	Image     batterImage;
	Image     keeperImage;
	Image     umpireImage;
	/**
	 * Marks the current ball as ending in a dismissal. The end-of-ball checks in the medium,
	 * offspin, fast and swing animators use it to report shotKind 52. updateIntro clears it at
	 * introFrame -5, and animateOut clears it after the OUT banner.
	 */
	boolean   outFlag;
	/**
	 * startDelivery sets it true for every start. The delivery animators clear it once the shadow
	 * passes y 121, after which drawBall uses the ballStrip sprite.
	 */
	boolean   inAir;              // Ball is drawn as a plain red ball instead of the shadow sprite
	/**
	 * startDelivery resets it to -1. On the frame the shadow first reaches y 79 it passes -1, -11
	 * and then 1 (or 3 on keeper paths) in one call. After that, the bands of shadow height
	 * overwrite it.
	 */
	public byte lineHint=-1;      // line hint
	/**
	 * Diameter of the red ball drawn while inAir. startDelivery sets it to 1, and the delivery
	 * animators add 1 every third or sixth frame.
	 */
	public byte ballSize;
	public int  bowlingCategory;
	public int  delivery;
	/**
	 * Cycles 0..4 inside drawBall while bounceStep is 2. startDelivery resets it to 0.
	 */
	public int  seamFrame;
	short stumpsXOffSet[]={0,8,15,25};           // The list of offsets from the left of the visible 32 px of the stumps
	/**
	 * Indexed by dd in drawBall: cell sizes and strip offsets of ballStrip.
	 */
	short bounceShadowSize[]={12,10,9};
	short topOfPitchShadowSize[]={9,7,6};
	/**
	 * dd in drawBall stays in 0..2, so only the first three offsets are ever read.
	 */
	short shadowXOffset[]={0,11,20,30};
	/**
	 * Holds either a delivery name (FAST, MEDIUM, OFFSPIN, LEGSPIN, INSWING, OUTSWING) or a result
	 * name (SIX, FOUR, THREE, TWO, EDGE, OUTT). drawDelivery compares it by equals, and drawBowler
	 * skips the ball when it is BOWLER.
	 */
	public String bowlerCall;
	public String umpireCall;
	/**
	 * Multiplies how fast the shadow closes on the ball before the stroke. startDelivery resets it
	 * to 1 for deliveries and shots.
	 */
	byte speedFactor=1;
	/**
	 * Used only by animateFour path 10. startDelivery loads 18 for shot item 1 with RN 10. The
	 * rise uses up that value, then it is reset to 5 as the fall step.
	 */
	byte bounceVAL;
	int       ballX=-50,ballY=-50; // Don't draw the ball initially
	/**
	 * drawBall picks the ballStrip cell as 2-bounceStep. Every writer clamps the value to 0..2.
	 */
	byte      bounceStep=1;          // The step in the bounce progression
	/**
	 * On the climb-and-fall result paths it is false while the ball rises and true once it is
	 * coming down. startDelivery clears it for the shots that use those paths.
	 */
	boolean   ballBounceFlag;
	/**
	 * startDelivery clears it. When it is true, path 7 of the fast and swing animators sets
	 * outFlag once the shadow passes y 208.
	 */
	boolean   fieldFlag;
	int       bowX=-50,bowY=-50;   // Don't draw the ball shadow initially
	/**
	 * Shadow height carried across frames after contact. drawBall saves it in stroke phase 1, and
	 * the animators add 3, 4 or 5 to it each frame once the shot is in flight.
	 */
	int       savedShadowY=0;
	/**
	 * One-frame handoff: drawBall sets it while saving savedShadowY, and the next drawBall call
	 * clears it and restores bowY from the saved value.
	 */
	boolean   shadowYSaved=false;
	/**
	 * True at start and after each over ends. updateIntro shows the banner while it holds and
	 * clears it afterwards. In matchType 1 it is cleared on every intro frame.
	 */
	boolean   showIntro=true;

	public  static int target;
	/**
	 * Value 1 turns off scoring in recordRun, the wicket streak and the intro banner.
	 */
	public  static byte matchType;
	/**
	 * 3 and 5 choose threeOverTypes and fiveOverTypes. Any other value uses the ten-entry table.
	 */
	public  static byte overs;
	/**
	 * Delivery-type code of the current over. It chooses between the two random aim ranges at
	 * intro frame 1, and controller receives it at intro frame 50.
	 */
	public  static byte bowlingType;

	// Scorecard packet
	public  int    ballOutcomes[]={-1,-1,-1,-1,-1,-1};  // The results of the balls of the current over
	/**
	 * recordRun wraps it back to 0 after the sixth ball.
	 */
	public  byte   balls=0;                   // The current ball 0-5
	/**
	 * Indexes the delivery-type tables, runProgression, overWickets and the bowler name shown in
	 * the banner.
	 */
	public  int    oversBowled;            // The overs bowled
	/**
	 * animateOut increments it after the OUT banner, once fallOfWickets has taken the run total.
	 */
	public  int    wickets;                // The wickets that have fallen
	public  int    runs=0;          // Rolling run total
	/**
	 * Per-over totals for up to 10 overs: runProgression holds runs, overWickets wickets, filled
	 * when each over ends. runProgression's 11th entry stays 0: the run progression graph reads the entry at
	 * oversBowled, which is 10 after a 10-over innings.
	 */
	public  byte   runProgression[]={0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * Ten entries, indexed like runProgression by over.
	 */
	public  byte   overWickets[]={0,0,0,0,0,0,0,0,0,0};
	/**
	 * Run total at the fall of each wicket, indexed by wicket number.
	 */
	public  int    fallOfWickets[]={0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * Indexed by batting position: batterRuns holds runs and batterBalls balls faced.
	 */
	public  byte   batterRuns[]={0,0,0,0,0,0,0,0,0,0,0,0};
	public  byte   batterBalls[]={0,0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * -10 means no dismissal is recorded. recordRun writes dismissalType here for every ball the
	 * striker faces.
	 */
	public  byte   batterStatus[]={-10,-10,-10,-10,-10,-10,-10,-10,-10,-10,-10,-10};
	/**
	 * The out paths set it to 1 or 2. recordRun copies it to the striker and then sets it to -10.
	 * Because it starts at 0, the very first recordRun stores 0.
	 */
	byte    dismissalType=0;
	/**
	 * Wickets in a row. animateOut increments it on the OUT banner's first frame. A non-wicket
	 * result, the end of an over, or reaching 3 resets it.
	 */
	byte    wicketStreak=0;
	public byte    nonStrikerIndex=1;                // Non-striker's batting position
	public byte    strikerIndex=0;                // Striker's batting position
	/**
	 * Stages of a ball: 0 coming in, 1 contact (one frame), 2 launch the shot, 3 shot in flight.
	 * The fast and swing animators add 4 (relaunch) and 5 (after relaunch). The edge and out paths
	 * go straight from 1 to 2.
	 */
	byte      strokePhase=0;
	/**
	 * Column starts of the bowler frames in bowlerStrip. The difference between neighbours is a
	 * frame's width.
	 */
	short bowlerFrameX[]={0,9,17,28,44,54,64,75,84,95};
	/**
	 * Index into bowlerFrameX. The intro sets values 0..4, and bowlerFrame+1 must stay within the
	 * table.
	 */
	byte bowlerFrame;
	/**
	 * Top-left corner where drawBowler paints the bowler frame. updateIntro moves it to animate
	 * the run-up.
	 */
	int onStumpX=64;
	int onStumpY=40;
	/**
	 * -100 means no aim. updateIntro sets 72, 65 or -65 at intro frame 1 and returns it to -100 at
	 * frame 53.
	 */
	public int aimX=-100;
	/**
	 * 82 or 95, chosen with aimX at intro frame 1.
	 */
	public int aimY;
	/**
	 * 0..9 for delivery types 1..3 and 0..10 for types 0, 4 and 5.
	 */
	public static int randomTarget;
	/**
	 * Set to -10 at each intro start, at aim selection and while intro phase 1 holds.
	 */
	public static int aimMarker=-10;
	// Delivery types for each over
	byte    threeOverTypes[]={4,5,0};
	/**
	 * Delivery-type codes per over, picked by overs (3 uses threeOverTypes, 5 fiveOverTypes, other
	 * tenOverTypes).
	 * The banner names the codes 0 FAST, 1 MEDIUM, 2 OFFSPIN, 3 LEGSPIN, 4 INSWING and 5 OUTSWING.
	 */
	byte    fiveOverTypes[]={4,5,1,2,0};
	/**
	 * The banner reads this table for every innings length.
	 */
	byte    tenOverTypes[]={4,5,1,2,3,2,1,4,5,0};

/**
 * Static, so every instance shares one controller, and the latest attach replaces the previous
 * one.
 */
public static void attach(Match match){controller = match;}
/**
 * bowlerCall picks the animator by name in drawDelivery and must be non-null before paintAll.
 * random is created here and must exist before intro frame 1.
 */
public void setBowlingStyle(String name){
	// Each call creates a new generator in place of the old one.
	random = new Random();
	bowlerCall=name;
}

/****************************************************************************
 * Runs the delivery animators, then draws the bowler's frame over them.
 ****************************************************************************/
protected void paintAll(Graphics g)
{
	// Incremented before the animators run, so the first animated frame after startDelivery's
	// reset sees fr 1. animateOut relies on this to fire its first-frame actions once.
	fr++;
	// Intro and ball movement update first, so drawBowler uses this frame's bowlerFrame and ball
	// position.
	drawDelivery(g);
	// drawBall runs inside drawBowler, so the ball and shadow are painted over the bowler frame.
	drawBowler(g);
}

// Push the results of the delivery to the score array, run count and ball
//  count for the scorecard
//
protected void recordRun(int run)
{
	// In matchType 1 nothing is recorded: not the scores, the strike, nor the ball count.
	if (matchType==1)
		return;

	// wicketStreak counts wickets in a row. Any result other than a wicket clears it.
	if (run!=10)
		wicketStreak=0;

	// Store the dismissal against the striker before any strike change below. The -10 that follows
	// marks it unset, the same value batterStatus starts with.
	batterStatus[strikerIndex]=dismissalType;
	dismissalType=-10;  // Just to mark to a set or unset

	// Results 0..6 are runs. 10 is a wicket, no runs. balls must be 0..5 here because ballOutcomes has
	// six entries.
	ballOutcomes[balls]=run;
	// A wicket (10) falls outside 0..6 and adds no runs.
	if (run<=6 && run>=0)
		runs+=run;
	// record runs scored
	if (run<=6 && run>=0)
		batterRuns[strikerIndex]+=run;
	// Every recorded ball, including the one on which the striker is out, counts against the
	// batter who faced it, because the index changes only afterwards.
	batterBalls[strikerIndex]++;
	// In case of a single or three the strike changes
	if (run==1 || run==3)
	{
		byte temp=strikerIndex;
		strikerIndex=nonStrikerIndex;
		nonStrikerIndex=temp; 
	}
	if (run==10){
		// The next batter goes one position past the higher of strikerIndex and nonStrikerIndex,
		// e.g. strikerIndex=0, nonStrikerIndex=1 out gives strikerIndex=2. The not-out batter keeps
		// nonStrikerIndex.
		if (strikerIndex>nonStrikerIndex)
			// Batter Inc
			strikerIndex+=1;
		else
			strikerIndex=(byte)(nonStrikerIndex+1);

		// 50 lies outside batterStatus, batterRuns, batterBalls (12 each): recordRun must not run once strikerIndex
		// holds it.
		if (strikerIndex==11)
			strikerIndex=50;

	}
	// Advance the ball 1..6
	balls+=1;
	// the over is complete
	if (balls>=6)
	{
		// Each new over starts with no wicket streak, and the bowler banner shows again.
		wicketStreak=0;
		showIntro=true;
		// Just swap out the players
		byte temp=strikerIndex;
		// This swap stacks with the single/three swap above. For example, a single off the sixth
		// ball swaps twice, so the batter who ran keeps strike for the next over.
		strikerIndex=nonStrikerIndex;
		nonStrikerIndex=temp; 

		// The next over's delivery type is indexed by oversBowled before the increment. overs
		// 3 allows overs 0..2 (threeOverTypes), 5 allows 0..4 (fiveOverTypes), and any other value
		// allows 0..9 (tenOverTypes). overWickets also holds 10, runProgression 11.
		if (overs==3)
		{
			bowlingType=threeOverTypes[oversBowled];
		}
		else if (overs==5)
		{
			// Example: with overs 5, finishing the first over (oversBowled 0) sets bowlingType to
			// fiveOverTypes[0]=4 for the second over.
			bowlingType=fiveOverTypes[oversBowled];
		}
		else
		{
			bowlingType=tenOverTypes[oversBowled];
		}


		// Incremented before the rollup, so the loop below writes to the over just finished; after
		// the first over that is index 0.
		oversBowled+=1;
		balls=0;

		// Roll the finished over into runProgression (runs), overWickets (wickets) at index
		// oversBowled-1. Then reset ballOutcomes to -1 for the next over.
		byte i=0;
		// The loop goes through all six slots, so the -1 reset covers the whole over.
		for (i=0;i<6;i++)
		{
			// Only run results 0..6 add to the over's runs. Wickets are counted separately below.
			if (ballOutcomes[i]<=6 && ballOutcomes[i]>=0)
				runProgression[oversBowled-1]+=ballOutcomes[i];
			// Each 10 in the over counts one wicket.
			if (ballOutcomes[i]==10)
				overWickets[oversBowled-1]+=1;
			ballOutcomes[i]=-1;
		}

		// Switch to the scorecard after the rollup
		GameScreen.screen="Scorecard";
		// The scorecard screen starts its animation from frame 0.
		GameScreen.animFrame=0;

	}

}
/****************************************************************************
 *  Sets the stroke of each key for the next ball and releases the sprites
 ***************************************************************************/
protected void setSprites(final byte offSide,final byte legSide,final byte straight,final byte leave)
{

	// Arguments arrive as offside, legside, straight, leave and are stored under the matching
	// names.
	legSideStroke=legSide;
	offSideStroke=offSide;
	straightStroke=straight;
	leaveStroke=leave;
	try
	{
		// On every call the four figure images and the three Sprites fields below are set to null.
		bowlerImage = null;
		batterImage = null;
		keeperImage= null;
		umpireImage= null;

		// Sprites.AMPER is also cleared at intro frame -5 and by the dismissal paths.
		Sprites.bball=null;
		Sprites.BOWLING_FLAG=null;
		Sprites.AMPER=null;
	}
	catch(final Exception e){}

}

/**
 * Maps the ball number (startDelivery passes RN as stroke) to the four stroke keys. Balls 0..4 use
 * offside 7, legside 6 and straight 1. Balls 5..9 use offside 9, straight 8 and leave 2.
 */
protected void setDeliveryStyle(final byte fieldInfo,final byte stroke)
{
	// Balls 0..9 choose the strokes. Any other value leaves the previous strokes.
	switch (stroke)
	{
	// Balls 0 and 1 give leave 2; balls 2..4 give leave 4.
	case 0:
		setSprites((byte)7,(byte)6,(byte)1,(byte)2);

		break;
	case 1:
		setSprites((byte)7,(byte)6,(byte)1,(byte)2);

		break;
	case 2:
		setSprites((byte)7,(byte)6,(byte)1,(byte)4);

		break;
	case 3:
		setSprites((byte)7,(byte)6,(byte)1,(byte)4);

		break;
	case 4:
		setSprites((byte)7,(byte)6,(byte)1,(byte)4);

		break;
	// Balls 5..7 give legside 11; balls 8 and 9 give legside 10.
	case 5:
		setSprites((byte)9,(byte)11,(byte)8,(byte)2);

		break;
	case 6:
		setSprites((byte)9,(byte)11,(byte)8,(byte)2);

		break;
	case 7:
		setSprites((byte)9,(byte)11,(byte)8,(byte)2);

		break;
	case 8:
		setSprites((byte)9,(byte)10,(byte)8,(byte)2);

		break;
	case 9:
		setSprites((byte)9,(byte)10,(byte)8,(byte)2);

		break;
	}
}


/**
 * Clips to one frame of bowlerStrip at (onStumpX,onStumpY), restores the full clip, and then draws
 * the ball through drawBall with flagAN 1 unless bowlerCall is BOWLER.
 */
protected void drawBowler(Graphics g)
{
	DirectUtils.getDirectGraphics(g);

	// Clip to one bowler frame. The width is bowlerFrameX[bowlerFrame+1]-bowlerFrameX[bowlerFrame]
	// and the strip is shifted left by bowlerFrameX[bowlerFrame], so bowlerFrame=1 shows columns
	// 9..16 (8 px) at onStumpX. bowlerFrame must stay 0..8 because bowlerFrameX has 10 entries.
	g.setClip(onStumpX,onStumpY, (bowlerFrameX[bowlerFrame+1]- bowlerFrameX[bowlerFrame]) ,32);
	g.drawImage(bowlerStrip,onStumpX- bowlerFrameX[bowlerFrame],onStumpY,Graphics.TOP|Graphics.LEFT);
	// Resets the clip to the full 128x160 screen so later drawing is not cut to the bowler frame.
	g.setClip(0,0,128,160);

	// drawBall sets its own colour before painting, so this colour stays in effect only when
	// bowlerCall is BOWLER.
	g.setColor(125,115,49);
	// Draw the ball
	if (!bowlerCall.equals("BOWLER"))
		drawBall(g,1);
}

/****************************************************************************
 * Updates the intro and then runs the animator for the current ball type
 ***************************************************************************/
protected void drawDelivery(Graphics g)
{
	// The intro runs first, so its aim choice and its controller event at frame 50 come before the
	// ball moves in the same frame.
	updateIntro(g);

	// Select the correct animator for the ball based on type
	if (bowlerCall.equals("OUTSWING"))
	{
		animateOutswing();
	}
	else if (bowlerCall.equals("INSWING"))
	{
		animateInswing();
	}
	else if (bowlerCall.equals("FAST"))
	{
		animateFast();
	}
	else if (bowlerCall.equals("MEDIUM"))
	{
		animateMedium();
	}
	else if (bowlerCall.equals("OFFSPIN"))
	{
		animateOffspin();
	}
	else if (bowlerCall.equals("LEGSPIN"))
	{
		animateLegspin();
	}
	else if (bowlerCall.equals("SIX"))
	{
		// Only the six, four and out animators take g, because they draw their banner text.
		animateSix(g);
	}
	else if (bowlerCall.equals("FOUR"))
	{
		animateFour(g);
	}
	else if (bowlerCall.equals("THREE"))
	{
		animateThree();
	}
	else if (bowlerCall.equals("TWO"))
	{
		animateTwo();
	}
	else if (bowlerCall.equals("EDGE"))
	{
		animateEdge();
	}
	else if (bowlerCall.equals("OUTT"))
	{
		// Any other bowlerCall, including BOWLER, runs no animator, and the ball keeps its last
		// coordinates.
		animateOut(g);
	}
}

/**
 * Phase 0 advances introFrame by one per call: banner up to frame 1, aim chosen at 1, stretch
 * poses from 38 to 48, back foot at 50, release pose at 53, and introDone after 55. Phase 1 pins
 * the release pose. startDelivery sets phase from the intro item, and only phases 0 and 1 have a
 * case here.
 */
protected void updateIntro(Graphics g)
{
	switch (phase)
	{
	//__________________________________________________
	// Intro of the bowler
	case 0:

		introFrame++;
		// Partway through the run-up, at -5, the previous ball's dismissal state and its sprite
		// are cleared.
		if (introFrame==-5)
		{
			outFlag=false;
			Sprites.AMPER=null;
		}
		// With matchType 1 the banner never draws, and at introFrame 1 the run-up jumps straight
		// to 38.
		if (matchType==1)
			showIntro=false;
		// reinitialize the aim position
		if (introFrame==1)
		{
			// Delivery types 1, 2 and 3 take this branch. Types 0, 4 and 5 use the wider range
			// below.
			if (bowlingType!=0 &&  bowlingType!=4 && bowlingType!=5 )
			{
				aimMarker=-10;
				// The remainder keeps the sign of nextInt(), so abs gives 0..9. Values 0..4 aim at
				// offset 82 and 5..9 at 95. aimX is 72 for 0, 1, 5, 6 and 65 for the rest.
				randomTarget=Math.abs(random.nextInt()%10);
				// Example: randomTarget 7 gives aimY 95 and aimX 65; randomTarget 1 gives aimY 82
				// and aimX 72.
				if (randomTarget<=4)
					aimY=82;
				if (randomTarget>4)
					aimY=95;
				if (randomTarget==0 || randomTarget==1)
					aimX=72;
				else if (randomTarget==2 || randomTarget==3 || randomTarget==4)
					aimX=65;
				else if (randomTarget==6 || randomTarget==5)
					aimX=72;
				else if (randomTarget==8 || randomTarget==7 || randomTarget==9 )
					aimX=65;
			}
			else
			{
				aimMarker=-10;
				// Delivery types 0, 4 and 5 draw from 0..10. Values 9 and 10 put aimX at -65.
				randomTarget=Math.abs(random.nextInt()%11);
				// The split at 4 is the same as above, so 9 and 10 also land at aimY 95.
				if (randomTarget<=4)
					aimY=82;
				if (randomTarget>4)
					aimY=95;
				if (randomTarget==0 || randomTarget==1)
					aimX=72;
				else if (randomTarget==2 || randomTarget==3 || randomTarget==4)
					aimX=65;
				else if (randomTarget==6 || randomTarget==5)
					aimX=72;
				else if (randomTarget==8 || randomTarget==7)
					aimX=65;
				else
					aimX=-65;
			}

			// Without the banner, the first stretch pose at 38 applies in this same call.
			if (!showIntro)
				introFrame=38;
		}
		// The banner shows from introFrame -49 to 1. At 1, once the aim is set, it clears showIntro
		// and jumps to 34, so the stretch at 38 follows a few frames later.
		if (introFrame<24 && showIntro)
		{
			// The bowler intro banner
			g.setColor(0,0,0);
			// A black band 27 px high across the 128 px width, behind the three text rows at y 1,
			// 9 and 17.
			g.fillRect(0,0,128,27);
			// MO is always read from tenOverTypes at oversBowled-1, whatever overs is. Over 0 always
			// shows FAST.
			String MO="";
			if (oversBowled==0)
			{
				MO="FAST";
			}
			else
			{

				if (tenOverTypes[oversBowled-1]==0)
					MO="FAST";
				if (tenOverTypes[oversBowled-1]==4)
					MO="INSWING";
				if (tenOverTypes[oversBowled-1]==5)
					MO="OUTSWING";
				if (tenOverTypes[oversBowled-1]==1)
					MO="MEDIUM";
				if (tenOverTypes[oversBowled-1]==2)
					MO="OFFSPIN";
				if (tenOverTypes[oversBowled-1]==3)
					MO="LEGSPIN";
			}
			MainCanvas.menuTexts[1].drawText(g,"BOWLER TO COME IN ",5,1,2);
			// The name index comes from bowlerIndex[awayTeam*11+oversBowled]. For example,
			// awayTeam 1 in its third over (oversBowled 2) reads entry 13.
			MainCanvas.menuTexts[2].drawText(g,MainCanvas.bowlerNames[MainCanvas.bowlerIndex[GameScreen.awayTeam*11+oversBowled]],5,9,2);
			MainCanvas.menuTexts[2].drawText(g,MO,5,17,2);

			if (introFrame>=1)
			{
				showIntro=false;
				introFrame=34;
			}
		}
		// NOW THE BOWLER STRETCH

		if (introFrame==38)
		{
			// Frames 38..40 raise the bowler from y 40 to 37 to 35 in pose 1. Frames 41..45 match
			// no branch and hold y 35.
			bowlerFrame=1;
			onStumpX=63;
			onStumpY=40;					
		}
		if (introFrame==39)
		{
			bowlerFrame=1;
			onStumpX=63;
			onStumpY=37;					
		}
		if (introFrame==40)
		{
			bowlerFrame=1;
			onStumpX=63;
			onStumpY=35;
		}
		//reach forward
		if (introFrame==46)
		{
			// Frames 46..48 reach forward: y 37, then 36, then pose 2 back at y 40.
			bowlerFrame=1;
			onStumpX=63;
			onStumpY=37;
		}
		if (introFrame==47)
		{
			bowlerFrame=1;
			onStumpX=63;
			onStumpY=36;
		}
		if (introFrame==48)
		{
			bowlerFrame=2;
			onStumpX=63;
			onStumpY=40;			
		}

		// ON the back foot

		if (introFrame==50)
		{
			// Frame 50 passes the current bowlingType to the controller as choice 1.
			controller.applyEvent((byte)1,bowlingType);
			// The back-foot pose shifts left to x 60 and down to y 41.
			bowlerFrame=3;
			onStumpX=60;
			onStumpY=41;
		}

		if (introFrame==53)
		{
			// -100 is the same value aimX starts with.
			aimX=-100;
			// Pose 4 is the release pose that intro phase 1 also holds.
			bowlerFrame=4;
			onStumpX=63;
			onStumpY=40;
		}

		// Use the frame count to determine the end of the animation
		if (introFrame>55)
			introDone=true;

		break;
		//__________________________________________________
	case 1:
		// Phase 1 pins the release pose on every call without advancing introFrame.
		bowlerFrame=4;
		onStumpX=63;
		onStumpY=40;
		aimMarker=-10;
		break;
	}

}

/**
 * Paints the ground shadow at (bowX,bowY): pitch colour inside three rectangles and grass colour
 * elsewhere. With flagAN 0 nothing more is drawn. With any other flagAN the ball follows: a red
 * circle of size ballSize while inAir, otherwise the ballStrip cell chosen by bounceStep.
 */
protected void drawBall(Graphics g,int flagAN)
{
	// Draw a ball in the key positions to simulate 3D
	DirectUtils.getDirectGraphics(g);
	g.setClip(0,0,128,160);
	byte dd=-1;
	if (flagAN==0)
	{
		dd=(byte)(2-bounceStep);
		if (dd>=3)
			dd=2;
		if (dd<=0)
			dd=0;

		// seamFrame steps 0..4 and wraps back to 0 while the ball sits at bounceStep 2.
		if (bounceStep==2)
		{
			seamFrame++;
			if (seamFrame>4)
				seamFrame=0;
		}


		// shadowYSaved was set by the previous draw in stroke phase 1. Here bowY goes back to the
		// height saved in savedShadowY, overriding whatever the animator set this frame.
		if (shadowYSaved)
		{
			shadowYSaved=false;
			bowY=savedShadowY;

		}
		// pitch colour under the ball, grass elsewhere
		if ((bowX>=25 && bowX<=153 && bowY>=165 && bowY<=206)||(bowX>59 && bowX<=128 && bowY>=134 && bowY<=165  )||(bowX>78 && bowX<110 && bowY>116 && bowY<=134  ))
			g.setColor(175,142,43);
		else
			g.setColor(54,113,1);

		// Outside stroke phase 1 the shadow is a 5x3 ellipse starting 1 px left of bowX.
		if (strokePhase!=1)
		{
			g.fillArc(bowX-1,bowY, 5,3,0,360);
		}
		else
		{
			// In stroke phase 1 this draw records the height so the next call puts the shadow back
			// there, whatever the animator sets bowY to in between.
			shadowYSaved=true;
			bowY=bowY;
			savedShadowY=bowY;
			g.fillArc(bowX-1,bowY, 5,3,0,360);
		}

		g.setClip(0,0,128,160);
	}
	else
	{
		// The same one-frame restore as in the flagAN 0 branch.
		if (shadowYSaved)
		{
			shadowYSaved=false;
			bowY=savedShadowY;

		}

		// pitch colour under the ball, grass elsewhere
		if ((bowX>=25 && bowX<=148 && bowY>=165 && bowY<=206)||(bowX>59 && bowX<=118 && bowY>=134 && bowY<=165  )||(bowX>78 && bowX<110 && bowY>116 && bowY<=134  ))
			g.setColor(175,142,43);
		else
			g.setColor(54,113,1);


		// On the ground and outside phase 1, the full 5x3 shadow is drawn.
		if (strokePhase!=1 && !inAir)
		{
			if (bounceStep!=0)
			{
				g.fillArc(bowX-1,bowY, 5,3,0,360);
			}
			else
			{
				g.fillArc(bowX-1,bowY, 5,3,0,360);
			}

		}
		else if (strokePhase==1)
		{
			// At contact the shadow sinks before it is saved: 1 px for MEDIUM and 4 px for FAST,
			// OUTSWING and INSWING. For example, FAST at bowY 120 saves 124. The shadow is drawn
			// smaller, at 3x2.
			shadowYSaved=true;
			if (bowlerCall.equals("MEDIUM"))
			{
				bowY+=1;
			}
			else
				bowY=bowY;

			// accentuate all the fast based deliveries
			if (bowlerCall.equals("FAST") || bowlerCall.equals("OUTSWING") || bowlerCall.equals("INSWING"))
			{
				bowY+=4;
			}
			// Save the adjusted shadow height. The next draw restores it, and the animators'
			// savedShadowY+=n steps continue from it.
			savedShadowY=bowY;
			g.fillArc(bowX-1,bowY, 3,2,0,360);
		}
		g.setClip(0,0,128,160);
		// dd=2-bounceStep, clamped to 0..2, picks a cell of ballStrip. bounceStep 0 gives dd 2, a 9 px
		// cell at strip offset 20. bounceStep 2 gives dd 0, a 12 px cell at offset 0.
		dd=(byte)(2-bounceStep);
		if (dd>=2)
			dd=2;
		if (dd<=0)
			dd=0;

		// In the air the ball is a plain filled circle with a 3x2 shadow under it.
		if (inAir)
		{
			g.fillArc(bowX-1,bowY, 3,2,0,360);
			g.setClip(0,0,128,160);
			g.setColor(255,0,0);
			g.fillArc(ballX,ballY, ballSize,ballSize,0,360);
			g.setClip(0,0,128,160);
		}
		else
		{
			// Clips to a dd-sized square at (ballX,ballY) and shifts the strip left by
			// shadowXOffset[dd]. For example, dd 1 shows the 10 px cell starting at strip column
			// 11.
			g.setClip(ballX,ballY, bounceShadowSize[dd],bounceShadowSize[dd]);
			g.drawImage(ballStrip,ballX-shadowXOffset[dd],ballY,Graphics.TOP|Graphics.LEFT );
			g.setClip(0,0,128,160);
		}
	}

}

/**
 * Because ballX/ballY are overwritten from the Projectile here, an offset an animator adds after
 * this call lasts only one frame and does not build up.
 */
protected void updateBallPosition()
{
	ball.step();
	ballX = ball.getX();
	ballY = ball.getY();
}

/**
 * Paths 0..5 fly the red ball off the screen. Path 50 shows no ball, flashes SIXER, and after 15
 * frames reports choice (0,0) and records six runs.
 */
protected void animateSix(Graphics g)
{
	// Once finished is set, the next call falls into case -1 and parks the ball at (-50,-50).
	if (finished)
		shotid=-1;
	switch (shotid)
	{

	case -1:
		// Ball not released yet
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;
		break;

	case 0:
		// Each frame lifts the ball fr*20 above its Projectile position. For example, at fr 3 it
		// is 60 px up, and the shadow ends 40 px below the Projectile point.
		updateBallPosition();
		ballY-=fr*20;
		bowX=ballX;
		bowY=ballY+20+(fr+1)*20;
		inAir=true;
		ballSize=5;
		if (ballX>578)
			finished=true;
		break;
	case 1:
		// bounceStep drops to 0 while the ball moves left (fr+1)*8 px beyond its Projectile
		// position. The path ends past x -400.
		bounceStep--;
		if (bounceStep<0)
			bounceStep=0;
		updateBallPosition();
		ballY-=(fr+2)*15;
		ballX-=(fr+1)<<3;
		bowX=ballX;
		bowY=ballY+20+(fr+1)*10;
		bowY-=fr*3;
		inAir=true;
		ballSize=5;

		if (ballX<-400)
			finished=true;
		break;
	case 2:
		// The ball climbs (fr+2)*30 px and drifts right (fr+1)*10 px. The path ends past x 528.
		if ((fr%1)==0)
			bounceStep--;
		if (bounceStep<0)
			bounceStep=0;
		updateBallPosition();
		ballY-=(fr+2)*30;
		ballX+=(fr+1)*10;
		bowX=ballX;
		bowY=ballY+(fr+2)*20;
		inAir=true;
		ballSize=5;
		if (ballX>528)
			finished=true;

		ballSize=5;
		break;
	case 3:
	case 4:
	case 5:
		if ((fr%1)==0)
			bounceStep--;
		if (bounceStep<0)
			bounceStep=0;
		inAir=true;
		bowX=ballX;
		// While rising, the ball is lifted (3+fr)*25 px and clamped at -50, and the shadow climbs
		// 4 px per frame. Once the shadow is above y 80 the flag flips, and the ball falls 2 px
		// per frame until it passes y 20. Path 5 also drifts left.
		if (ballBounceFlag==false)
		{
			updateBallPosition();

			ballY-=(3+fr)*25; //up
			if (shotid==5)
				ballX-=12;
			bowY-=4;
			if (ballY<-50)
				ballY=-50;
		}
		else
		{
			if (shotid==5)
				ballX-=1;
			inAir=true;
			ballY+=2; //down
			// On the way down, the shadow is moved off screen once it is above y 88.
			if (bowY<88)
				bowX=-100;

		}

		if (bowY<80)
			ballBounceFlag=true;
		//end anim here

		if (ballY>20 && ballBounceFlag==true)
			finished=true;
		break;
	case 50:
		// ball never appears on the screen
		if ((fr%2)==0)
		{
			g.setFont(MainCanvas.textFont);
			g.setColor(0,0,0);
			g.drawString("SIXER", 64,13, 17);
		}
		// From fr 16 onward the result is reported and recorded. finished sends the next call to
		// case -1, so this block runs only once.
		if (fr>15)
		{
			bounceStep=0;
			controller.applyEvent((byte)0,(byte)0);
			finished=true;
			recordRun(6);
		}
		ballX=-150;
		bowX=-150;
		break;
	default:
		// Any other shotid ends the animation at once.
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
		finished=true;
	}
}

/**
 * Paths 0..10 carry the ball to the boundary. Path 51 flashes FOUR and, once fr passes 10, reports
 * (0,0) and records four runs.
 */
protected void animateFour(Graphics g)
{
	if (finished)
		shotid=-1;
	// Set on every call; most moving paths then raise it to 5.
	ballSize=3;
	switch (shotid)
	{

	case -1:
		// Ball not released yet
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;
		break;

	case 0:
		updateBallPosition();
		// bounceStep rises every sixth frame, capped at 2. The path ends when either coordinate
		// passes 528.
		if (fr%6==0)
			bounceStep++;
		if (bounceStep>=2)
			bounceStep=2;

		bowX=ballX;
		bowY=ballY+50+(fr)*10;
		inAir=true;
		ballSize=5;
		if ( (ballX>528) || (ballY>528))
			finished=true;
		break;

	case 1:
		updateBallPosition();
		bowX=ballX;

		bounceStep--;
		if (bounceStep<=0)
			bounceStep=0;
		bowY=ballY+50+(fr);

		inAir=true;
		ballSize=5;
		if ( (ballX>178) || (ballY>178))
			finished=true;
		break;

	case 2:
	case 8:
	case 9:
		// Paths 2, 8 and 9 move left (fr+1)*20 px per frame. Path 2 drops (fr+1)*4, path 8 rises
		// (fr+1)*10 and path 9 rises (fr+1)*3. They end past x -100.
		bounceStep--;
		if (bounceStep<0)
			bounceStep=0;
		updateBallPosition();
		if (shotid==2)
			ballY+=((fr+1)<<2);

		if (shotid==8)
			ballY-=(fr+1)*10;

		if (shotid==9)
			ballY-=(fr+1)*3;
		ballX-=(fr+1)*20;
		bowX=ballX;
		bowY=ballY+50+(fr+1);

		inAir=true;
		ballSize=5;

		//to fine leg
		if (ballX<-100)
			finished=true;
		break;
	case 3:
	case 4:
		bounceStep--;
		if (bounceStep<0)
			bounceStep=0;

		updateBallPosition();

		if (shotid==3)
			ballY-=fr*10; //up

		bowX=ballX;
		bowY=ballY+fr*10;

		if (ballX>228)
			finished=true;
		break;
	case 5:
	case 6:
	case 7:
		// Paths 5..7: the shadow climbs 5 px per frame. While the ball is more than 5 px from it,
		// the ball sits 15-fr px above the shadow, for example 11 px at fr 4. Once they meet, the
		// ball sits 3 px above with the shadow hidden. When the ball is above y 50 it starts
		// falling 1 px per frame, and the path ends past y 57.
		if ((fr%2)==0)
			bounceStep--;
		if (bounceStep<0)
			bounceStep=0;
		inAir=true;
		if (ballBounceFlag==false)
		{
			if  (shotid==6)
				ballX+=2;
			if  (shotid==7)
				ballX-=3;
			if  (shotid==5)
				ballX-=7;

			bowY-=5; //up

			// cap the velocity to avoid divergence
			if (Math.abs(ballY-bowY)>5)
			{
				ballY=bowY-(15-fr);
				bowX=ballX;

			}
			else
			{
				ballY=bowY-3;
				bowX=-100;

				if (ballY < 50 )
					ballBounceFlag=true;
			}

		}
		else
			ballY=ballY+1;

		if ((ballY>57) && (ballBounceFlag==true))
			finished=true;
		//end anim here
		break;

	case 10:
		if ((fr%2)==0)
			bounceStep--;
		if (bounceStep<0)
			bounceStep=0;
		bowX=ballX+4;
		// Path 10 rises by bounceVAL after decrementing it. From 18 the ball climbs 17+16+...+1 =
		// 153 px. When bounceVAL reaches 0 it is reset to 5 and the flag flips.
		if (ballBounceFlag==false)
		{
			ballX++;
			bowY-=3; //up
			if (bounceVAL>0)
				bounceVAL--;
			ballY-=(bounceVAL*1);
			if (bounceVAL<=0)
			{
				bounceVAL=5;
				ballBounceFlag=true;
			}
		}

		// Falling, the ball drops 5 px per frame while the shadow climbs 1 px. Within 3 px the
		// shadow snaps to the ball and is hidden, and the ball rises 2 px. The path ends once the
		// shadow is above y 155.
		if (ballBounceFlag==true)
			if (Math.abs(ballY-bowY)>3)
			{
				inAir=true;
				ballX++;
				bowY-=1; //down
				ballY+=bounceVAL;
			}
			else
			{
				bowY=ballY;
				bowX=-100;
				ballY=ballY-2;
				ballX++;

			}

		if (ballY<-50)
			ballY=-50;

		if ((bowY<155) && (ballBounceFlag==true))
		{
			finished=true;
		}

		break;
	case 51:
		// FOUR blinks on even frames. bounceStep is forced to 0 every frame, and the run is
		// recorded once, when fr passes 10.
		if ((fr%2)==0)
		{
			g.setFont(MainCanvas.textFont);
			g.setColor(0,0,0);
			g.drawString("FOUR", 64,13, 17);
		}
		if (fr>10)
		{
			bounceStep=0;
			controller.applyEvent((byte)0,(byte)0);
			recordRun(4);
			finished=true;
		}
		bounceStep=0;
		ballX=-150;
		bowX=-150;
		break;
	default:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
		finished=true;
	}
}


/**
 * Handles paths 0, 2, 3, 4 and 6 for a three. Any other shotid ends at once.
 */
protected void animateThree()
{
	if (finished)
		shotid=-1;
	switch (shotid)
	{

	case -1:
		// Ball not released yet
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;
		break;

	case 0:
		updateBallPosition();

		bowX=ballX;
		// Path 0 lifts the ball (fr+3)*10 px above its Projectile point and drifts it 3 px right.
		// bounceStep rises every second frame, and the path ends past x 158.
		ballY-=(fr+3)*10; //up
		ballX+=3;
		bowY=ballY+50+(fr+1)*40;

		if (ballX>158 )
			finished=true;

		if ((fr%2)==0)
			bounceStep++;
		if (bounceStep>=2)
			bounceStep=2;
		inAir=true;
		ballSize=3;


		break;
	case 2:
		bounceStep--;
		if (bounceStep<0)
			bounceStep=0;

		updateBallPosition();
		// Path 2 sinks (fr+1)*4 px and moves left (fr+1)*20 px per frame, ending past x -30.
		if (shotid==2)
			ballY+=((fr+1)<<2);
		if (shotid==8)
			ballY-=(fr+1)*10;
		if (shotid==9)
			ballY-=(fr+1)*3;
		ballX-=(fr+1)*20;
		bowX=ballX;
		bowY=ballY+50+(fr+1);

		inAir=true;
		ballSize=3;

		if (ballX<-30)
			finished=true;

		break;
	case 3:
	case 4:

		updateBallPosition();

		if (shotid==3)
		{
			ballY-=fr*10; //up
		}
		bowX=ballX;
		bowY=ballY+fr*10;

		inAir=true;
		ballSize=3;

		if (ballX>158)
			finished=true;

		break;
	case 6:
		// Path 6 drops bounceStep every third frame and marks the ball airborne only above y 133.
		if ((fr%3)==0)
			bounceStep--;
		if (bounceStep<0)
			bounceStep=0;

		if (ballY<133)
			inAir=true;

		if (ballBounceFlag==false)
		{
			if  (shotid==6)
				ballX+=2;
			if  (shotid==7)
				ballX-=3;
			if  (shotid==5)
				ballX-=7;

			bowY-=5; //up

			// cap the velocity to avoid divergence
			if (Math.abs(ballY-bowY)>5)
			{
				ballY=bowY-(15-fr);
				bowX=ballX;

			}
			else
			{
				ballY=bowY-3;
				bowX=-100;

				if ( (shotid==7) && (ballY < 173) && (introFrame >=10) )
					controller.applyEvent((byte)0,(byte)4);

				if ( (shotid==5) && (ballY < 173) && (introFrame >=10))
					controller.applyEvent((byte)0,(byte)4);


				// When the ball, held near the shadow, rises above y 153, the flag flips. Path 6
				// also reports (0,4) if the intro reached frame 10. After the flip this branch is
				// not entered again.
				if (ballY < 153 )
				{
					if ((shotid==6) && (introFrame>=10 ))
						controller.applyEvent((byte)0,(byte)4);


					ballBounceFlag=true;
				}

			}

		}
		else
			ballY=ballY+1;

		// After the flip the ball falls 1 px per frame and ends past y 156.
		if ((ballY>156) && (ballBounceFlag==true))
		{
			bounceStep=0;
			finished=true;
		}
		//end anim here
		break;

	default:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
		finished=true;
	}
}

/**
 * Handles paths 0..2 for a two. Any other shotid ends at once.
 */
protected void animateTwo()
{
	if (finished)
		shotid=-1;
	switch (shotid)
	{

	case -1:
		// Ball not released yet
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;
		break;

	case 0:
		updateBallPosition();

		// bounceStep rises every fourth frame, capped at 2. The path ends past x 158 or y 138.
		if ((fr%4)==0)
			bounceStep++;
		if (bounceStep>=2)
			bounceStep=2;
		bowX=ballX;
		bowY=ballY+50+(fr)*10;
		inAir=true;
		ballSize=3;
		if (ballX>158 || ballY>138)
			finished=true;

		break;
	case 1:
		updateBallPosition();

		bowX=ballX;
		// Path 1 lifts the ball (fr+3)*20 px above its Projectile point, with the shadow
		// (fr+1)*40+50 px below it.
		ballY-=(fr+3)*20; //up

		bowY=ballY+50+(fr+1)*40;

		if (ballX>158 )
			finished=true;

		if ((fr%2)==0)
			bounceStep++;
		if (bounceStep>=2)
			bounceStep=2;
		inAir=true;
		ballSize=3;


		break;

	case 2:
		bounceStep--;
		if (bounceStep<0)
			bounceStep=0;

		// Path 2 moves without the Projectile: the ball drifts 7 px left per frame while the
		// shadow climbs 2 px. The flag flips once the ball is near the shadow and left of x 0. It
		// then falls 4 px per frame until past y 156.
		if (ballBounceFlag==false)
		{
			if  (shotid==2)
				ballX-=7;
			bowY-=2;

			// cap the velocity to avoid divergence
			if (Math.abs(ballY-bowY)>5)
			{
				ballY=bowY-(15-fr);
				bowX=ballX;

			}
			else
			{
				ballY=bowY-3;
				bowX=-100;
				if (ballX<0)
					ballBounceFlag=true;
			}

		}
		else
			ballY=ballY+4;

		ballSize=3;

		if ((ballY>156) && (ballBounceFlag==true))
		{
			finished=true;
		}
		break;

	default:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
		finished=true;
	}
}

/**
 * Paths 0..2 drop the ball to a bounce line and turn it, with edgeBounced set from the turn until
 * the end. Path 3 climbs with the shadow and then falls.
 */
protected void animateEdge()
{
	if (finished)
		shotid=-1;
	switch (shotid)
	{

	case -1:
		// Ball not released yet
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;
		break;

	case 0:
		// Path 0 follows the Projectile plus fr*10 down and fr*4 right, with the shadow pinned at
		// 252. Past y 252 the phase goes 0 to 1 to 2 in one call, so drawBall never sees phase 1
		// here. Afterwards the ball moves right 1 px per frame and ends past x 48.
		if (strokePhase==0)
			updateBallPosition();

		if (strokePhase==0)
			ballY+=fr*10;
		if (strokePhase==0)
			ballX+=fr<<2;

		if (strokePhase==2)
		{
			ballX+=1;
		}
		bowX=ballX;

		if (ballY>252 && strokePhase==0)
			strokePhase=1;
		if (strokePhase==1)
		{
			strokePhase=2;
			edgeBounced=true;
		}

		if (strokePhase==2)
			bowY=ballY+4;
		else
			bowY=252;


		if (ballX>48 )
		{
			// this is the way to make the ball disappear
			ballY=-100;
			finished=true;
			edgeBounced=false;
		}
		//end anim here
		break;

	case 1:
	case 2:
		// Paths 1 and 2 use a bounce line at y 102. Path 1 drifts right and path 2 left by fr*2
		// px. After the turn the ball rises 1 px per frame, moving 1 px sideways, and ends above y
		// 88.
		if (strokePhase==0)
			updateBallPosition();

		if (strokePhase==0)
		{
			ballY+=fr*10;
		}

		inAir=true;
		ballSize=3;

		if (strokePhase==0)
		{
			// bounceStep stays at 1 until the bounce.
			bounceStep=1;
			if (shotid==1)
				ballX+=fr<<1;
			else if(shotid==2)
				ballX-=fr<<1;
		}


		if (strokePhase==2)
		{
			ballY-=1;
			if (shotid==1)
				ballX+=1;
			else if(shotid==2)
				ballX-=1;
		}
		bowX=ballX;

		if (ballY>102 && strokePhase==0)
			strokePhase=1;
		if (strokePhase==1)
		{
			strokePhase=2;
			edgeBounced=true;
		}

		if (strokePhase==2)
			bowY=ballY+1;
		else
			bowY=102;


		if (ballY<88 && strokePhase==2  )
		{
			finished=true;
			edgeBounced=false;
		}

		//end anim here
		ballSize=3;

		break;
	case 3:
		ballSize=3;
		inAir=true;
		// Path 3: the ball drifts 3 px left and the shadow climbs 2 px per frame. The flag flips
		// above y 100, and the ball then falls 1 px per frame until past y 156.
		if (!ballBounceFlag)
		{
			ballX-=3;
			bowY-=2; //up

			// cap the velocity to avoid divergence
			if (Math.abs(ballY-bowY)>5)
			{
				ballY=bowY-(15-fr);
				bowX=ballX;

			}
			else
			{
				ballY=bowY-3;
				bowX=-100;

				if (ballY<100)
					ballBounceFlag=true;
			}

		}
		else
			ballY=ballY+1;

		if ((ballY>156) && (ballBounceFlag==true))
		{
			finished=true;
		}
		//end anim here
		break;

	default:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
		finished=true;
	}
}


/**
 * Paths 0..4 show how the ball is taken; path 0 sets dismissalType 1 and paths 1..3 set 2. Path 52
 * flashes OUT, reports (0,3) on its first frame and (0,0) after 20 frames, and then records the
 * wicket.
 */
protected void animateOut(Graphics g)
{

	if (finished)
		shotid=-1;
	switch (shotid)
	{

	case -1:
		// Ball not released yet
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;
		break;

	case 0:

		updateBallPosition();
		// The ball plunges (fr+1)*30 px down and (fr+1)*5 px left. Past y 158 it is parked at -60.
		ballY+=(fr+1)*30;
		ballX-=(fr+1)*5;
		bowX=ballX;
		bowY=ballY+50+(fr)*10;
		outFlag=true;
		Sprites.AMPER=null;
		dismissalType=1;

		if (ballY>158 )
		{
			ballY=-60;
			finished=true;
		}
		break;
	case 1:
		// bounceStep rises while the shadow is at or below y 128, capped at 2. The path ends past
		// x 158 or y 138.
		updateBallPosition();

		if (bowY >=128)
			bounceStep++;
		if (bounceStep>=2)
			bounceStep=2;

		if (bounceStep==17)
			ballY+=10;

		dismissalType=2;
		bowX=ballX;
		bowY=ballY+10+(fr)*10;
		if (ballX>158 || ballY>138)
		{
			ballY=-160;
			finished=true;
		}
		break;

	case 2:

		// Like edge path 0, but after the bounce at 252 the ball moves up and left 1 px per frame
		// and ends above y 239.
		if (strokePhase==0)
			updateBallPosition();

		if (strokePhase==0)
			ballY+=fr*10;
		if (strokePhase==0)
			ballX+=fr<<2;

		if (strokePhase==2)
		{
			ballX-=1;
			ballY-=1;
		}
		bowX=ballX;

		if (ballY>252 && strokePhase==0)
			strokePhase=1;
		if (strokePhase==1)
			strokePhase=2;

		if (strokePhase==2)
			bowY=ballY+7;
		else
			bowY=252;
		dismissalType=2;
		if (ballY<239 && strokePhase==2  )
		{
			ballY=-160;
			finished=true;
		}
		//end anim here
		break;
	case 3:

		// bounceStep drops every sixth frame. While rising, the ball goes up (fr+3)*10 px and 20
		// px left per frame, clamped at -50.
		if ((fr%6)==0)
			bounceStep--;
		if (bounceStep<0)
			bounceStep=0;

		bowX=ballX;
		if (ballBounceFlag==false)
		{
			updateBallPosition();
			ballY-=(fr+3)*10; //up
			ballX-=20;
			bowY-=2;
			if (ballY<-50)
				ballY=-50;
		}
		else
		{

			// Integer division makes this a 1 px climb for positive bowY: 160*30-5=4795, and
			// 4795/30=159. For bowY 0 the truncation toward zero leaves it at 0.
			bowY*=30;
			bowY-=5;
			ballY+=5; //down
			bowY/=30;


			if (bowY<152)
				bowX=-100;

		}
		dismissalType=2;
		// The flag flips once the shadow is above y 193, and the path ends when the falling ball
		// passes y 91.
		if (bowY<193)
			ballBounceFlag=true;
		if (ballY>91 && ballBounceFlag==true)
			finished=true;
		break;
		//__________________________________________________

	case 4:
		// Path 4 rises 35 px and 3 px left per frame with the shadow 4 px up. The flag flips once
		// the shadow is above y 208, and the ball then falls 6 px per frame.
		if ((fr%3)==0)
			bounceStep--;
		if (bounceStep<0)
			bounceStep=0;

		bowX=ballX;
		if (ballBounceFlag==false)
		{
			ballY-=35; //up
			ballX-=3;
			bowY-=4;
			bowX--;
			if (ballY<-50)
				ballY=-50;
		}
		else
		{
			ballX--;
			inAir=true;
			bowY*=30;
			bowY-=5;
			ballY+=6; //down
			bowY/=30;


			if (bowY<154)
				bowX=-100;

		}
		if (bowY<208)
			ballBounceFlag=true;
		// At y 136 or lower the ball is held at (33,138) with the shadow at (31,172). fr restarts
		// only when ballY is exactly 136; the hold ends once fr is past 15.
		if (ballY>=136 && ballBounceFlag==true)
		{
			if (ballY==136)
				fr=0;

			ballY=138;
			ballX=33;
			bowX=31;
			bowY=172;
			if (fr>15 && ballBounceFlag==true)
			{
				finished=true;
				ballY=-150;
			}
		}


		break;

	case 52:
		bounceStep=0;

		// fr is 1 only on the first animated frame after startDelivery reset it, so the choice and
		// wicketStreak++ run once per OUT.
		if (fr==1)
			controller.applyEvent((byte)0,(byte)3);
		if (matchType!=1 && fr==1)
			wicketStreak++;

		if ((fr%2)==0)
		{
			g.setFont(MainCanvas.textFont);
			g.setColor(0,0,0);
			g.drawString("OUT", 64,13, 17);
		}
		if (fr>20)
		{
			// Cleared here so the next ball starts without the dismissal state.
			outFlag=false;
			// Three wickets in a row wrap wicketStreak back to 0.
			if (wicketStreak==3)
				wicketStreak=0;
			// Reports (0,0) before recordRun, the same order used by the six and four banners.
			controller.applyEvent((byte)0,(byte)0);
			finished=true;
			// recordRun(10) adds no runs, so fallOfWickets gets the total at the fall of this wicket.
			// The guard keeps wickets within its 11 entries.
			recordRun(10);
			if (wickets<11)
				fallOfWickets[wickets]=runs;
			wickets+=1;
		}
		break;


	default:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
		finished=true;
	}
}
/**
 * The ball follows the Projectile while the shadow, starting 20 or 22 px below, closes on it. At
 * contact the shot is launched from that point, and the ball flies until it passes y 118. Paths
 * 0..4 and 5..9 differ in sideways drift, launch values and whether a dismissal is reported at the
 * end.
 */
protected void animateMedium()
{
	if (finished)
		shotid=-1;

	switch (shotid)
	{
		//__________________________________________________
	case -1:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;

		break;
	case 0:
	case 1:
	case 2:
	case 3:
	case 4:

		// Line hint from the height of the shadow on the pitch
		if (bowY >=79 && lineHint == -1)
			lineHint = -11;

		// bowY at 79..89 stays at 1. Higher readings step through the 6-7 px bands to 8 above 128.
		if (bowY >=79 && lineHint == -11)
			lineHint = 1;
		else if (bowY >89 && bowY <=95 )
			lineHint = 2;
		else if (bowY >95 && bowY<=101)
			lineHint = 3;
		else if (bowY >101 && bowY<=108)
			lineHint = 4;
		else if (bowY >108 && bowY<=115)
			lineHint = 5;
		else if (bowY >115 && bowY<=122)
			lineHint = 6;
		else if (bowY >122 && bowY<=128)
			lineHint = 7;
		else if (bowY >128)
			lineHint = 8;

		// In the contact frame (phase 1) the shadow is held at its saved height and the ball does
		// not move.
		if (strokePhase!=1)
		{
			if ((fr%3)==0)
				ballSize++;

			if (strokePhase!=3)
			{
				updateBallPosition();
				adjustLength((byte)1);
			}
			else if (strokePhase==3)
			{    // Simple sideways decrement

				if (shotid==4 ||  shotid==3)
					ballX-=  1*speedFactor;


				// After the shot, once the shadow is below y 200, only x is read back from the
				// Projectile, so the 5 px steps down in y add up each frame.
				if (bowY>=200)
				{
					ballY+=  5;
					ball.step();
					ballX=ball.getX();
					if ((fr%2)==0)
						bounceStep++;
					if (bounceStep>=2)
						bounceStep=2;

				}
				else
				{
					updateBallPosition();
					bounceStep=1;
				}

			}

			// After the shot, shadow height sets bounceStep: 122..125 gives 0, 126..133 gives 1,
			// and 134 or more gives 2.
			if (bowY>121)
				inAir=false;
			if (bowY>121 && bowY<126)
				bounceStep=0;
			if (bowY>125 && bowY<134)
				bounceStep=1;
			if (bowY>133)
				bounceStep=2;
			if (bounceStep>2)
				bounceStep=2;


			bowX=ballX;
			// Before the bounce the shadow starts 20 px below the ball and closes 3*speedFactor px per
			// frame. With speedFactor=1 and a still ball, fr=6 leaves a gap of 2, which is under 4, so the
			// bounce is triggered.
			if (strokePhase==0)
				bowY=ballY+20-fr*3*speedFactor;
			else
			{
				// After contact the shadow drops 5 px per frame from its saved height.
				savedShadowY+=  5;
				bowY=savedShadowY;
			}
		}
		else
			bowY=savedShadowY;


		// Every frame that path 3's shadow is below y 195, shotKind 1 and event (2,4) are sent.
		if (shotid==3 && bowY>195)
		{
			controller.shotKind=1;
			controller.applyEvent((byte)2,(byte)4);
		}


		int ay = Math.abs(bowY-ballY);
		// Phase 1 moves to 2 before the gap test can set 1 again. The phase-1 frame is therefore
		// drawn once, the next frame launches the shot, and the phase becomes 3.
		if (strokePhase==1)
			strokePhase=2;


		if (ay<4 && strokePhase==0 )
			strokePhase=1;

		if (strokePhase==2)
		{
			// play the shot
			bowY=ballY+6;
			// The shot restarts the Projectile from the contact point, and fr=0 restarts the
			// phase-3 timings.
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==0)
			   ball.setLaunch(90,10);
			else if (shotid==1)
				ball.setLaunch(90,20);
			else if (shotid==2)
				ball.setLaunch(90,10);
			else if (shotid==3)
				ball.setLaunch(90,25);
			else
				ball.setLaunch(96,25);

			ball.computeVelocity();
			fr=0;
			strokePhase=3;

		}

		if (ballY>118 )
			finished=true;

		break;

	case 5:
	case 6:

	case 7:
	case 8:
	case 9:

		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		// Unlike paths 0..4, shadow heights 90..95 give 3 here.
		if (bowY >=79 && lineHint == -11)
			lineHint = 1;
		else if (bowY >89 && bowY <=95)
			lineHint = 3;
		else if (bowY >95 && bowY<=101)
			lineHint = 3;
		else if (bowY>101 && bowY<=108)
			lineHint=4;
		else if (bowY>108 && bowY<=115)
			lineHint=5;
		else if (bowY>115 && bowY<=122)
			lineHint=6;
		else if (bowY>122 && bowY<=128)
			lineHint=7;
		else if (bowY>128)
			lineHint=8;

		if ((fr%3)==0)
			ballSize++;

		if (strokePhase!=1)
		{
			if (strokePhase!=3 && strokePhase!=4)
			{
				updateBallPosition();
				adjustLength((byte)1);
			}
			else if (strokePhase==3)
			{
				// Paths 8 and 9 drift 3 px per frame to the left and path 6 drifts 1 px.
				if (shotid==8 || shotid==9)
					ballX-=  3*speedFactor;

				//pull shot
				if (shotid==6)
					ballX-=  1*speedFactor;

				if (bowY>=200)
				{
					ballY+=  5;
					ball.step();
					ballX=ball.getX();
					if ((fr%2)==0)
						bounceStep++;
					if (bounceStep>2)
						bounceStep=2;
				}
				else
				{
					updateBallPosition();
					bounceStep=1;
				}

			}

			if (bowY>121)
				inAir=false;
			if (bowY>121 && bowY<126)
				bounceStep=0;
			if (bowY>125 && bowY<134)
				bounceStep=1;
			if (bowY>133)
				bounceStep=2;
			if (bounceStep>2)
				bounceStep=2;

			bowX=ballX;


			// Here the gap is |22-3fr|, so contact comes at fr 7 (gap 1).
			if (strokePhase==0)
				bowY=ballY+22-fr*3*speedFactor;
			else
			{
				savedShadowY+=  5;
				bowY=savedShadowY;
			}
		}
		else
			bowY=savedShadowY;

		ay = Math.abs(bowY-ballY);
		if (strokePhase==1)
			strokePhase=2;

		if (ay<4 && strokePhase==0 )
			strokePhase=1;

		if (strokePhase==2)
		{
			// play the shot
			bowY=ballY+6;
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==5)
			   ball.setLaunch(90,20);
			else if (shotid==6)
				ball.setLaunch(90,10);
			else if (shotid==7)
				ball.setLaunch(90,25);
			else if (shotid==8)
				ball.setLaunch(98,10);
			else
				ball.setLaunch(98,25);

			ball.computeVelocity();
			fr=0;
			strokePhase=3;

		}

		// When the ball leaves past y 118 with outFlag set, the dismissal is reported as type 1
		// with shotKind 52.
		if (ballY>118 )
		{
			finished=true;
			if (outFlag)
			{
				dismissalType=1;
				controller.shotKind=52;
				controller.applyEvent((byte)2,(byte)5);
			}
		}
		break;

	default:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
	}
}

/**
 * Works like animateMedium, with a slower approach: the ball grows every sixth frame and after the
 * shot the shadow drops 3 px per frame. Bounce bands are 122..133 for 0, 135..139 for 1 and 141 up
 * for 2; 134 and 140 keep the previous value.
 */
protected void animateOffspin()
{
	if (finished)
		shotid=-1;
	switch (shotid)
	{
		//__________________________________________________
	case -1:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;
		break;
	case 0:
	case 1:
	case 2:
	case 3:
	case 4:
		// Line hint from the height of the shadow on the pitch
		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		if (bowY >=79 && lineHint == -11)
			lineHint = 1;
		else if (bowY >89 && bowY <=95)
			lineHint = 2;
		else if (bowY >95 && bowY<=101)
			lineHint = 3;
		else if (bowY>101 && bowY<=108)
			lineHint=4;
		else if (bowY>108 && bowY<=115)
			lineHint=5;
		else if (bowY>115 && bowY<=122)
			lineHint=6;
		else if (bowY>122 && bowY<=128)
			lineHint=7;
		else if (bowY>128)
			lineHint=8;

		if ((fr%6)==0)
			ballSize++;

		if (strokePhase!=1)
		{

			updateBallPosition();
			{
				if (strokePhase==0)
					adjustLength((byte)1);
				else
				{
					if (bowY>121) //reached the ground
						inAir=false;

					if (bowY>121 && bowY<134)
						bounceStep=0;
					if (bowY>134 && bowY<140)
						bounceStep=1;
					if (bowY>140)
						bounceStep=2;
					if (bounceStep>2)
						bounceStep=2;
				}
			}
			bowX=ballX;
			// The gap is |20-2fr|, so contact comes at fr 9 (gap 2).
			if (strokePhase==0)
				bowY=ballY+20-(fr<<1)*speedFactor;
			else
			{
				savedShadowY+=  3;
				bowY=savedShadowY;
			}
		}
		else
			bowY=savedShadowY;

		int ay = Math.abs(bowY-ballY);
		if (strokePhase==1)
			strokePhase=2;

		if (ay<4 && strokePhase==0 )
			strokePhase=1;

		if (strokePhase==2)
		{

			bowY=ballY+6;
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);


			if (shotid==0)
			   ball.setLaunch(87,25);
			else if (shotid==1)
				ball.setLaunch(93,25);
			else if (shotid==2)
				ball.setLaunch(90,15);
			else if (shotid==3)
				ball.setLaunch(94,25);
			else
				ball.setLaunch(94,25);

			ball.computeVelocity();
			fr=0;
			strokePhase=3;

		}

		// Every frame that path 4's shadow is below y 195, shotKind 1 and event (2,4) are sent.
		if (shotid==4 && bowY>195)
		{
			controller.shotKind=1;
			controller.applyEvent((byte)2,(byte)4);
		}


		if (ballY>118 )
			finished=true;
		break;
		//__________________________________________________
	case 5:
	case 6:

	case 7:
	case 8:
	case 9:

		if ((fr%6)==0)
			ballSize++;
		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		if (bowY >=79 && lineHint == -11)
			lineHint = 1;
		else if (bowY >89 && bowY <=95)
			lineHint = 2;
		else if (bowY >95 && bowY<=101)
			lineHint = 3;
		else if (bowY>101 && bowY<=108)
			lineHint=4;
		else if (bowY>108 && bowY<=115)
			lineHint=5;
		else if (bowY>115 && bowY<=122)
			lineHint=6;
		else if (bowY>122 && bowY<=128)
			lineHint=7;
		else if (bowY>128)
			lineHint=8;



		// Path 8 becomes a dismissal once its shadow passes y 118.
		if (shotid==8 && bowY>118)
		{
			Sprites.AMPER=null;
			outFlag=true;
		}


		if (strokePhase!=1)
		{

			updateBallPosition();
			{
				if (strokePhase==0)
					adjustLength((byte)1);
				else
				{
					if (bowY>121)
						inAir=false;
					if (bowY>121 && bowY<134)
						bounceStep=0;
					if (bowY>134 && bowY<140)
						bounceStep=1;
					if (bowY>140)
						bounceStep=2;
					if (bounceStep>2)
						bounceStep=2;
				}
			}
			bowX=ballX;
			// Addition binds tighter than the shift, so this is (2fr)>>1 = fr. The gap |20-fr|
			// first drops under 4 at fr 17.
			if (strokePhase==0)
				bowY=ballY+20-(fr+fr>>1)*speedFactor;
			else
			{
				savedShadowY+=  3;
				bowY=savedShadowY;
			}
		}
		else
			bowY=savedShadowY;

		ay = Math.abs(bowY-ballY);
		if (strokePhase==1)
			strokePhase=2;

		if (ay<4 && strokePhase==0 )
			strokePhase=1;

		if (strokePhase==2)
		{
			bowY=ballY+6;
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==5)
			   ball.setLaunch(92,25);
			else if (shotid==6)
				ball.setLaunch(85,25);
			else if (shotid==7)
				ball.setLaunch(92,15);
			else if (shotid==8)
				ball.setLaunch(96,25);
			else
				ball.setLaunch(100,25);


			ball.computeVelocity();
			fr=0;
			strokePhase=3;

		}


		if (ballY>118 )
		{
			finished=true;
			if (outFlag)
			{
				dismissalType=1;
				controller.shotKind=52;
				controller.applyEvent((byte)2,(byte)5);
			}
		}
		//end anim here
		break;

	default:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
	}
}
protected void animateLegspin()
{

}

/**
 * Paths 0..3 and 5..8 meet the shadow, play the shot, and after 9 or 7 frames relaunch the ball
 * for a second leg, ending past y 128. Paths 9 and 10 have no stroke: the ball carries on to the
 * keeper and ends past y 138.
 */
protected void animateFast()
{
	if (finished)
		shotid=-1;
	switch (shotid)
	{
		//__________________________________________________
	case -1:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;
		break;
	case 0:
	case 1:
	case 2:
	case 3:

		// Line hint from the height of the shadow on the pitch
		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		if (bowY >=79 && lineHint == -11)
			lineHint = 1;
		else if (bowY >89 && bowY <=95)
			lineHint = 2;
		else if (bowY >95 && bowY<=101)
			lineHint = 3;
		else if (bowY >101 && bowY<=108)
			lineHint = 4;
		else if (bowY >108 && bowY<=115)
			lineHint = 5;
		else if (bowY >115 && bowY<=122)
			lineHint = 6;
		else if (bowY>122 && bowY<=128)
			lineHint=7;
		else if (bowY>128)
			lineHint=8;

		if ((fr%3)==0)
			ballSize++;
		if (strokePhase!=1)
		{
			updateBallPosition();
			{
				if (strokePhase==0)
					adjustLength((byte)1);
				else
				{
					if (bowY>121)
						inAir=false;
					if (bowY>121 && bowY<126)
						bounceStep=0;
					if (bowY>125 && bowY<134)
						bounceStep=1;
					if (bowY>133)
						bounceStep=2;
					if (bounceStep>2)
						bounceStep=2;
				}
			}
			bowX=ballX;
			// The gap is |20-(7fr+fr/4)|, which depends only on fr. At fr 2 it is 6, and at fr 3
			// it is 1, so contact comes on the third frame.
			if (strokePhase==0)
				bowY=ballY+20-(fr*7+(fr/4))*speedFactor;
			else
			{
				savedShadowY+=  4;
				bowY=savedShadowY;
			}
		}
		else
			bowY=savedShadowY;

		int ay = Math.abs(bowY-ballY);
		if (strokePhase==1)
			strokePhase=2;

		if (ay<4 && strokePhase==0 )
			strokePhase=1;

		if (strokePhase==2)
		{
			bowY=ballY+6;
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);


			if (shotid==0)
			   ball.setLaunch(90,25);
			else if (shotid==1)
				ball.setLaunch(90,35);
			else if (shotid==2)
				ball.setLaunch(90,25);
			else if (shotid==3)
				ball.setLaunch(93,35);
			else
				ball.setLaunch(94,35);

			ball.computeVelocity();
			fr=0;
			strokePhase=3;

		}

		// Nine frames after the shot (fr restarted at 0), the phase moves to 4 for the relaunch.
		if (shotid==0 && fr==9 && strokePhase==3 )
			strokePhase=4;
		if (shotid==3 && fr==9 && strokePhase==3 )
			strokePhase=4;
		if (shotid==1 && fr==9 && strokePhase==3 )
			strokePhase=4;
		if (shotid==2 && fr==9 && strokePhase==3 )
			strokePhase=4;

		// Every frame that path 3's shadow is below y 120, shotKind 1 and event (2,4) are sent.
		if (shotid==3 && bowY>120)
		{
			controller.shotKind=1;
			controller.applyEvent((byte)2,(byte)4);
		}


		// The second leg restarts the Projectile from the ball's current point, and the phase
		// becomes 5.
		if (strokePhase==4)
		{
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==0)
			   ball.setLaunch(270,100);
			else if (shotid==1)
				ball.setLaunch(270,100);
			else if (shotid==2)
				ball.setLaunch(270,100);
			else if (shotid==3)
				ball.setLaunch(262,100);
			else
				ball.setLaunch(270,100);

			ball.computeVelocity();
			fr=0;
			strokePhase=5;
		}



		if (ballY>128 )
			finished=true;
		break;
		//__________________________________________________
	case 5:
	case 6:

	case 7:
	case 8:

		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		if (bowY >=79 && lineHint == -11)
			lineHint = 1;
		else if (bowY >89 && bowY <=95)
			lineHint = 2;
		else if (bowY >95 && bowY<=101)
			lineHint = 2;
		else if (bowY >101 && bowY<=108)
			lineHint = 3;
		else if (bowY >108 && bowY<=115)
			lineHint = 4;
		else if (bowY >115 && bowY<=122)
			lineHint = 5;
		else if (bowY>122 && bowY<=128)
			lineHint=6;
		else if (bowY>128)
			lineHint=8;

		// Path 7 becomes a dismissal only when fieldFlag is set and the shadow passes y 208.
		if (bowY>208 && shotid==7 && fieldFlag)
			outFlag=true;

		// Every frame that path 8's shadow is below y 111, shotKind 1 and event (2,4) are sent.
		if (bowY>111 && shotid==8)
		{
			controller.shotKind=1;
			controller.applyEvent((byte)2,(byte)4);
		}

		if ((fr%3)==0)
			ballSize++;
		if (strokePhase!=1)
		{
			updateBallPosition();
			{
				if (strokePhase==0)
					adjustLength((byte)1);
				else
				{
					if (bowY>121)
						inAir=false;
					if (bowY>121 && bowY<126)
						bounceStep=0;
					if (bowY>125 && bowY<134)
						bounceStep=1;
					if (bowY>133)
						bounceStep=2;
					if (bounceStep>2)
						bounceStep=2;
				}
			}
			bowX=ballX;
			// The gap is |20-4fr|: 4 at fr 4 and 0 at fr 5, so contact comes at fr 5.
			if (strokePhase==0)
				bowY=ballY+20-fr*4*speedFactor;
			else
			{
				savedShadowY+=  4;
				bowY=savedShadowY;
			}
		}
		else
			bowY=savedShadowY;

		ay = Math.abs(bowY-ballY);
		if (strokePhase==1)
			strokePhase=2;

		if (ay<4 && strokePhase==0 )
			strokePhase=1;

		if (strokePhase==2)
		{
			bowY=ballY+6;
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);


			if (shotid==5)
			   ball.setLaunch(90,25);
			else if (shotid==6)
				ball.setLaunch(90,15);
			else if (shotid==7)
				ball.setLaunch(87,25);
			else if (shotid==8)
				ball.setLaunch(93,15);

			ball.computeVelocity();
			fr=0;
			strokePhase=3;

		}

		// Seven frames after the shot, the phase moves to 4 for the relaunch.
		if (shotid==5 && fr==7 && strokePhase==3 )
			strokePhase=4;
		if (shotid==8 && fr==7 && strokePhase==3 )
			strokePhase=4;
		if (shotid==6 && fr==7 && strokePhase==3 )
			strokePhase=4;
		if (shotid==7 && fr==7 && strokePhase==3 )
			strokePhase=4;

		if (strokePhase==4)
		{
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==5)
			   ball.setLaunch(270,100);
			else if (shotid==6)
				ball.setLaunch(270,100);
			else if (shotid==7)
				ball.setLaunch(270,100);
			else if (shotid==8)
				ball.setLaunch(270,100);

			ball.computeVelocity();
			fr=0;
			strokePhase=5;
		}



		// A dismissal parks the ball at -80 as it reports shotKind 52 with event (2,5).
		if (ballY>128 )
		{
			finished=true;
			if (outFlag)
			{
				ballY=-80;
				dismissalType=1;
				controller.shotKind=52;
				controller.applyEvent((byte)2,(byte)5);
			}

		}
		//end anim here
		break;

	case 9:

	case 10:

		// This ball carries on into the keeper
		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		// On the keeper paths the first line hint is 3 instead of 1.
		if (bowY >=79 && lineHint == -11)
			lineHint = 3;
		else if (bowY >89 && bowY <=95)
			lineHint = 3;
		else if (bowY >95 && bowY<=101)
			lineHint = 4;
		else if (bowY >101 && bowY<=108)
			lineHint = 4;
		else if (bowY >108 && bowY<=115)
			lineHint = 5;
		else if (bowY >115 && bowY<=122)
			lineHint = 6;
		else if (bowY>122 && bowY<=128)
			lineHint=7;
		else if (bowY>128)
			lineHint=8;

		if ((fr%3)==0)
			ballSize++;

		// Together with updateBallPosition this steps the Projectile twice per frame.
		ball.step();
		updateBallPosition();
		adjustLength((byte)1);
		bowX=ballX;
		// The shadow closes only 1 px per frame, and there is no contact test on this path.
		bowY=ballY+20-fr*1*speedFactor;


		if (ballY>138 )
		{
			ballY=-60;
			finished=true;
		}

		break;
	default:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
	}
}

/**
 * Same stroke timing and relaunch as animateFast. On keeper paths 9 and 10, outFlag is set once
 * the shadow reaches y 128 and the ball bends left.
 */
protected void animateInswing()
{

	if (finished)
		shotid=-1;
	switch (shotid)
	{
		//__________________________________________________
	case -1:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;
		break;
	case 0:
	case 1:
	case 2:
	case 3:

		// Line hint from the height of the shadow on the pitch
		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		if (bowY >=79 && lineHint == -11)
			lineHint = 1;
		else if (bowY >89 && bowY <=95)
			lineHint = 2;
		else if (bowY >95 && bowY<=101)
			lineHint = 3;
		else if (bowY>101 && bowY<=108)
			lineHint=4;
		else if (bowY>108 && bowY<=115)
			lineHint=5;
		else if (bowY>115 && bowY<=122)
			lineHint=6;
		else if (bowY>122 && bowY<=128)
			lineHint=7;
		else if (bowY>128)
			lineHint=8;

		if ((fr%3)==0)
			ballSize++;
		if (strokePhase!=1)
		{
			updateBallPosition();
			{
				if (strokePhase==0)
					adjustLength((byte)1);
				else
				{
					if (bowY>121)
						inAir=false;
					if (bowY>121 && bowY<126)
						bounceStep=0;
					if (bowY>125 && bowY<134)
						bounceStep=1;
					if (bowY>133)
						bounceStep=2;
					if (bounceStep>2)
						bounceStep=2;
				}
			}
			bowX=ballX;

			// As in animateFast, contact comes at fr 3, when the gap |20-(7fr+fr/4)| is 1.
			if (strokePhase==0)
				bowY=ballY+20-(fr*7+(fr/4))*speedFactor;
			else
			{
				savedShadowY+=  4;
				bowY=savedShadowY;
			}
		}
		else
			bowY=savedShadowY;

		int ay = Math.abs(bowY-ballY);
		if (strokePhase==1)
			strokePhase=2;

		if (ay<4 && strokePhase==0 )
			strokePhase=1;

		if (strokePhase==2)
		{
			bowY=ballY+6;
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==0)
			   ball.setLaunch(90,25);
			else if (shotid==1)
				ball.setLaunch(90,35);
			else if (shotid==2)
				ball.setLaunch(90,25);
			else if (shotid==3)
				ball.setLaunch(93,35);
			else
				ball.setLaunch(94,35);

			ball.computeVelocity();
			fr=0;
			strokePhase=3;

		}
		if (shotid==0 && fr==9 && strokePhase==3 )
			strokePhase=4;
		if (shotid==3 && fr==9 && strokePhase==3 )
			strokePhase=4;
		if (shotid==1 && fr==9 && strokePhase==3 )
			strokePhase=4;
		if (shotid==2 && fr==9 && strokePhase==3 )
			strokePhase=4;

		if (shotid==3 && bowY>120)
		{
			controller.shotKind=1;
			controller.applyEvent((byte)2,(byte)4);
		}


		if (strokePhase==4)
		{
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==0)
			   ball.setLaunch(270,100);
			else if (shotid==1)
				ball.setLaunch(270,100);
			else if (shotid==2)
				ball.setLaunch(270,100);
			else if (shotid==3)
				ball.setLaunch(262,100);
			else
				ball.setLaunch(270,100);

			ball.computeVelocity();
			fr=0;
			strokePhase=5;
		}

		//end anim here

		if (ballY>128 )
			finished=true;
		break;
		//__________________________________________________
	case 5:
	case 6:

	case 7:
	case 8:

		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		if (bowY >=79 && lineHint == -11)
			lineHint = 1;
		else if (bowY >89 && bowY <=95)
			lineHint = 2;
		else if (bowY >95 && bowY<=101)
			lineHint = 2;
		else if (bowY>101 && bowY<=108)
			lineHint=3;
		else if (bowY>108 && bowY<=115)
			lineHint=4;
		else if (bowY>115 && bowY<=122)
			lineHint=5;
		else if (bowY>122 && bowY<=128)
			lineHint=6;
		else if (bowY>128)
			lineHint=8;

		if (bowY>208 && shotid==7 && fieldFlag)
			outFlag=true;

		if (bowY>111 && shotid==8)
		{
			controller.shotKind=1;
			controller.applyEvent((byte)2,(byte)4);
		}


		if ((fr%3)==0)
			ballSize++;
		if (strokePhase!=1)
		{
			updateBallPosition();
			{
				if (strokePhase==0)
					adjustLength((byte)1);
				else
				{
					if (bowY>121)
						inAir=false;
					if (bowY>121 && bowY<126)
						bounceStep=0;
					if (bowY>125 && bowY<134)
						bounceStep=1;
					if (bowY>133)
						bounceStep=2;
					if (bounceStep>2)
						bounceStep=2;
				}
			}
			bowX=ballX;
			// The gap |20-4fr| reaches 0 at fr 5, which triggers contact.
			if (strokePhase==0)
				bowY=ballY+20-fr*4*speedFactor;
			else
			{
				savedShadowY+=  4;
				bowY=savedShadowY;
			}
		}
		else
			bowY=savedShadowY;

		ay = Math.abs(bowY-ballY);
		if (strokePhase==1)
			strokePhase=2;

		if (ay<4 && strokePhase==0 )
			strokePhase=1;

		if (strokePhase==2)
		{
			bowY=ballY+6;
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==5)
			   ball.setLaunch(90,25);
			else if (shotid==6)
				ball.setLaunch(90,15);
			else if (shotid==7)
				ball.setLaunch(87,25);
			else if (shotid==8)
				ball.setLaunch(93,15);

			ball.computeVelocity();
			fr=0;
			strokePhase=3;

		}

		if (shotid==5 && fr==7 && strokePhase==3 )
			strokePhase=4;
		if (shotid==8 && fr==7 && strokePhase==3 )
			strokePhase=4;
		if (shotid==6 && fr==7 && strokePhase==3 )
			strokePhase=4;
		if (shotid==7 && fr==7 && strokePhase==3 )
			strokePhase=4;

		if (strokePhase==4)
		{
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==5)
			   ball.setLaunch(270,100);
			else if (shotid==6)
				ball.setLaunch(270,100);
			else if (shotid==7)
				ball.setLaunch(270,100);
			else if (shotid==8)
				ball.setLaunch(270,100);

			ball.computeVelocity();
			fr=0;
			strokePhase=5;
		}


		//end anim here
		if (ballY>128 )
		{
			finished=true;
			if (outFlag)
			{
				ballY=-80;
				dismissalType=1;
				controller.shotKind=52;
				controller.applyEvent((byte)2,(byte)5);
			}

		}
		break;

	case 9:
	case 10:

		// This ball carries on into the keeper
		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		if (bowY >=79 && lineHint == -11)
			lineHint = 3;
		else if (bowY >89 && bowY <=95)
			lineHint = 3;
		else if (bowY >95 && bowY<=101)
			lineHint = 4;
		else if (bowY>101 && bowY<=108)
			lineHint=4;
		else if (bowY>108 && bowY<=115)
			lineHint=5;
		else if (bowY>115 && bowY<=122)
			lineHint=6;
		else if (bowY>122 && bowY<=128)
			lineHint=7;
		else if (bowY>128)
			lineHint=8;

		// The ball becomes a dismissal once the shadow reaches y 128.
		if (bowY>=128)
			outFlag=true;

		if ((fr%3)==0)
			ballSize++;

		ball.step();
		updateBallPosition();
		adjustLength((byte)1);
		// Below shadow y 95 the ball moves left fr+3 px beyond its Projectile point, for example 7
		// px at fr 4.
		if (bowY>95)
		{
			ballX-=fr+3;
		}
		bowX=ballX;
		bowY=ballY+20-fr*1*speedFactor;

		if (ballY>138 )
		{
			// The dismissal is reported before the ball is parked at -60.
			if (outFlag)
			{
				dismissalType=1;
				controller.shotKind=52;
				controller.applyEvent((byte)2,(byte)5);
			}
			ballY=-60;
			finished=true;
		}
		break;
	default:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
	}

}

/**
 * Same stroke timing and relaunch as animateInswing. The keeper paths bend the ball instead of
 * setting outFlag.
 */
protected void animateOutswing()
{

	if (finished)
		shotid=-1;
	switch (shotid)
	{
		//__________________________________________________
	case -1:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY+50;
		break;
	case 0:
	case 1:
	case 2:
	case 3:

		// Line hint from the height of the shadow on the pitch
		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		if (bowY >=79 && lineHint == -11)
			lineHint = 1;
		else if (bowY >89 && bowY <=95)
			lineHint = 2;
		else if (bowY >95 && bowY<=101)
			lineHint = 3;
		else if (bowY>101 && bowY<=108)
			lineHint=4;
		else if (bowY>108 && bowY<=115)
			lineHint=5;
		else if (bowY>115 && bowY<=122)
			lineHint=6;
		else if (bowY>122 && bowY<=128)
			lineHint=7;
		else if (bowY>128)
			lineHint=8;

		if ((fr%3)==0)
			ballSize++;
		if (strokePhase!=1)
		{
			updateBallPosition();
			{
				if (strokePhase==0)
					adjustLength((byte)1);
				else
				{
					if (bowY>121)
						inAir=false;
					if (bowY>121 && bowY<126)
						bounceStep=0;
					if (bowY>125 && bowY<134)
						bounceStep=1;
					if (bowY>133)
						bounceStep=2;
					if (bounceStep>2)
						bounceStep=2;
				}
			}
			bowX=ballX;

			if (strokePhase==0)
				bowY=ballY+20-(fr*7+(fr/4))*speedFactor;
			else
			{
				savedShadowY+=  4;
				bowY=savedShadowY;
			}
		}
		else
			bowY=savedShadowY;

		int ay = Math.abs(bowY-ballY);
		if (strokePhase==1)
			strokePhase=2;

		if (ay<4 && strokePhase==0 )
			strokePhase=1;

		if (strokePhase==2)
		{
			bowY=ballY+6;
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==0)
			   ball.setLaunch(90,25);
			else if (shotid==1)
				ball.setLaunch(90,35);
			else if (shotid==2)
				ball.setLaunch(90,25);
			else if (shotid==3)
				ball.setLaunch(93,35);
			else
				ball.setLaunch(94,35);

			ball.computeVelocity();
			fr=0;
			strokePhase=3;

		}
		if (shotid==0 && fr==9 && strokePhase==3 )
			strokePhase=4;
		if (shotid==3 && fr==9 && strokePhase==3 )
			strokePhase=4;
		if (shotid==1 && fr==9 && strokePhase==3 )
			strokePhase=4;
		if (shotid==2 && fr==9 && strokePhase==3 )
			strokePhase=4;

		if (shotid==3 && bowY>120)
		{
			controller.shotKind=1;
			controller.applyEvent((byte)2,(byte)4);
		}


		if (strokePhase==4)
		{
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==0)
			   ball.setLaunch(270,100);
			else if (shotid==1)
				ball.setLaunch(270,100);
			else if (shotid==2)
				ball.setLaunch(270,100);
			else if (shotid==3)
				ball.setLaunch(262,100);
			else
				ball.setLaunch(270,100);

			ball.computeVelocity();
			fr=0;
			strokePhase=5;
		}

		//end anim here

		if (ballY>128 )
			finished=true;
		break;
		//__________________________________________________
	case 5:
	case 6:

	case 7:
	case 8:

		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		if (bowY >=79 && lineHint == -11)
			lineHint = 1;
		else if (bowY >89 && bowY <=95)
			lineHint = 2;
		else if (bowY >95 && bowY<=101)
			lineHint = 2;
		else if (bowY>101 && bowY<=108)
			lineHint=3;
		else if (bowY>108 && bowY<=115)
			lineHint=4;
		else if (bowY>115 && bowY<=122)
			lineHint=5;
		else if (bowY>122 && bowY<=128)
			lineHint=6;
		else if (bowY>128)
			lineHint=8;

		if (bowY>208 && shotid==7 && fieldFlag)
			outFlag=true;

		if (bowY>111 && shotid==8)
		{
			controller.shotKind=1;
			controller.applyEvent((byte)2,(byte)4);
		}


		if ((fr%3)==0)
			ballSize++;
		if (strokePhase!=1)
		{
			updateBallPosition();
			{
				if (strokePhase==0)
					adjustLength((byte)1);
				else
				{
					if (bowY>121)
						inAir=false;
					if (bowY>121 && bowY<126)
						bounceStep=0;
					if (bowY>125 && bowY<134)
						bounceStep=1;
					if (bowY>133)
						bounceStep=2;
					if (bounceStep>2)
						bounceStep=2;
				}
			}
			bowX=ballX;
			if (strokePhase==0)
				bowY=ballY+20-fr*4*speedFactor;
			else
			{
				savedShadowY+=  4;
				bowY=savedShadowY;
			}
		}
		else
			bowY=savedShadowY;

		ay = Math.abs(bowY-ballY);
		if (strokePhase==1)
			strokePhase=2;

		if (ay<4 && strokePhase==0 )
			strokePhase=1;

		if (strokePhase==2)
		{
			bowY=ballY+6;
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==5)
			   ball.setLaunch(90,25);
			else if (shotid==6)
				ball.setLaunch(90,15);
			else if (shotid==7)
				ball.setLaunch(87,25);
			else if (shotid==8)
				ball.setLaunch(93,15);

			ball.computeVelocity();
			fr=0;
			strokePhase=3;

		}

		if (shotid==5 && fr==7 && strokePhase==3 )
			strokePhase=4;
		if (shotid==8 && fr==7 && strokePhase==3 )
			strokePhase=4;
		if (shotid==6 && fr==7 && strokePhase==3 )
			strokePhase=4;
		if (shotid==7 && fr==7 && strokePhase==3 )
			strokePhase=4;

		if (strokePhase==4)
		{
			ball.setTime(0);
			ball.setOrigin(ballX,ballY);

			if (shotid==5)
			   ball.setLaunch(270,100);
			else if (shotid==6)
				ball.setLaunch(270,100);
			else if (shotid==7)
				ball.setLaunch(270,100);
			else if (shotid==8)
				ball.setLaunch(270,100);

			ball.computeVelocity();
			fr=0;
			strokePhase=5;
		}


		//end anim here
		if (ballY>128 )
		{
			finished=true;
			if (outFlag)
			{
				ballY=-80;
				dismissalType=1;
				controller.shotKind=52;
				controller.applyEvent((byte)2,(byte)5);
			}

		}
		break;

	case 9:
	case 10:

		// This ball carries on into the keeper
		if (bowY >=79 && lineHint == -1)
			lineHint = -11;
		if (bowY >=79 && lineHint == -11)
			lineHint = 3;
		else if (bowY >89 && bowY <=95)
			lineHint = 3;
		else if (bowY >95 && bowY<=101)
			lineHint = 4;
		else if (bowY>101 && bowY<=108)
			lineHint=4;
		else if (bowY>108 && bowY<=115)
			lineHint=5;
		else if (bowY>115 && bowY<=122)
			lineHint=6;
		else if (bowY>122 && bowY<=128)
			lineHint=7;
		else if (bowY>128)
			lineHint=8;

		if ((fr%3)==0)
			ballSize++;

		ball.step();
		updateBallPosition();
		adjustLength((byte)1);
		// The offset (fr-8)*2 pushes the ball left before fr 8 and right after, for example -6 px
		// at fr 5 and +4 px at fr 10.
		if (bowY>95)
		{
			ballX+=(fr-8)*2;
		}
		bowX=ballX;
		bowY=ballY+20-fr*1*speedFactor;

		if (ballY>138 )
		{
			ballY=-60;
			finished=true;
		}
		break;
	default:
		ballX=-50;
		ballY=-50;
		bowX=ballX;
		bowY=ballY;
	}

}



/**
 * block 1 sets bounceStep to 0 above y 180 and to 1 from y 180 down. block 3 uses its own
 * thresholds, and any other block leaves bounceStep unchanged. Every call in this class passes 1.
 */
protected void adjustLength(byte block)
{

	if (block==1)
	{
		if (ballY<180)
			bounceStep=0;
		else
			bounceStep=1;
	}

	if (block==3)
	{
		if (ballY<190 && strokePhase==0)
			bounceStep=1;
		else if (ballY<200 && strokePhase==1)
			bounceStep=1;
		else if (ballY<220 && strokePhase==1)
			bounceStep=1;
		else
			bounceStep=2;
	}

}

/**
 * Group 0 starts intro phase item. Group 1 starts a delivery of bowling type item with ball RN.
 * Group 2 starts shot RN as item. Every start clears lineHint to -1 and grows the ball from
 * size 1.
 */
protected void  startDelivery(final byte group,final byte item,final byte RN)
{

	lineHint=-1;
	// 0 = INTRO, 1 = delivery, 2 = shot
	strokeAllowed=true;
	// Every start, including an intro, begins with the ball airborne and at size 1.
	inAir=true;

	ballSize=1;
	fieldFlag=false;
	seamFrame=0;

	switch (group)
	{
		//_____________________________________________________
		// Intro

	case 0:
		// updateIntro acts only on phases 0 and 1.
		phase=item;
		switch (item)
		{
		case 0:
			aimMarker=-10;
			bowlerFrame=0;
			introDone=false;
			finished=false;  // Animation is running
			// Starting at -50 gives the banner 50 frames before the aim is chosen at introFrame 1.
			introFrame=-50;
			onStumpX=64;
			onStumpY=40;
			break;

		case 1:
			introDone=false;
			break;
		case 3:
			onStumpX=64;
			onStumpY=40;
			introFrame=0;
			introDone=false;
			break;

		}
		break;
		//_____________________________________________________
		// Delivery of the ball

	case 1:
		// Each delivery restarts fr, strokePhase and speedFactor, then builds a new Projectile from the
		// current ball position.
		shotid=RN;
		finished=false;
		fr=0;
		strokePhase=0;
		speedFactor=1;
		// The ball number chooses the stroke keys through setDeliveryStyle before the Projectile
		// is built.
		setDeliveryStyle(item,RN);
		// Types 0, 4 and 5 share one setup, type 1 has its own, and types 2 and 3 share one.
		switch (item)
		{
		case 0:
		case 4:
		case 5:

			switch (RN)
			{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				// setPosition puts the ball at its release point with the shadow 50 px below. RN
				// 0, 2 and 3 start near the bowler (x 65..67, y 48), and RN 1 and 4 start lower
				// right at y 87.
				if (RN==0)
				{setPosition(67,48);};

				if (RN==1)
				{setPosition(103,87);};

				if (RN==2 || RN==3)
				{setPosition(65,48);};


				if (RN==4)
				{setPosition(108,87);};
				bounceStep=0;
				// The Projectile starts from the ball's current coordinates, so it must be built
				// after setPosition.
				ball=new Projectile();

				ball.setOrigin(ballX,ballY);
				if (RN==0) ball.setLaunch(272,100);
				else if (RN==1) ball.setLaunch(270,100);
				else if (RN==2) ball.setLaunch(270,100);
				else if (RN==3) ball.setLaunch(268,100);
				else ball.setLaunch(270,100);
				ball.computeVelocity();

				break;
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				if (RN==5)
				{setPosition(67,48);};

				if (RN==7)
				{setPosition(104,87);};

				if (RN==8)
				{setPosition(63,48);};

				if (RN==6)
				{setPosition(70,48);};

				if (RN==9 || RN==10)
				{setPosition(70,48);};
				bounceStep=0;
				ball=new Projectile();

				ball.setOrigin(ballX,ballY);

				// RN 9 and 10 are the keeper paths in the fast and swing animators and are
				// launched with far smaller second values than the other balls.
				if (RN==5) ball.setLaunch(270,80);
				else if (RN==6) ball.setLaunch(270,80);
				else if (RN==7) ball.setLaunch(268,80);
				else if (RN==8) ball.setLaunch(270,80);
				else if (RN==9) ball.setLaunch(273,1);
				else if (RN==10) ball.setLaunch(270,5);

				ball.computeVelocity();

				break;
			}
			break;
			//_____________________________________________________
		case 1:
			switch (RN)
			{

				//_____________________________________________________
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:

				if (RN==0)
				{setPosition(70,48);};

				if (RN==2)
				{setPosition(65,48);};

				if (RN==1)
				{setPosition(103,87);};

				if (RN==3)
				{setPosition(95,87);};

				if (RN==4)
				{setPosition(95,87);};

				bounceStep=0;
				ball=null;
				ball=new Projectile();
				ball.setOrigin(ballX,ballY);

				if (RN==0) ball.setLaunch(270,50);
				else if (RN==1) ball.setLaunch(270,50);
				else if (RN==2) ball.setLaunch(270,50);
				else if (RN==3) ball.setLaunch(268,50);
				else ball.setLaunch(267,50);
				ball.computeVelocity();
				break;

				//_____________________________________________________
			case 5:
			case 6:

			case 7:
			case 8:
			case 9:

				if (RN==5)
				{setPosition(102,87);};

				if (RN==6)
				{setPosition(70,48);};

				if (RN==7)
				{setPosition(98,87);};

				if (RN==8)
				{setPosition(67,48);};

				if (RN== 9)
				{setPosition(98,87);};

				bounceStep=0;
				ball=new Projectile();
				ball.setOrigin(ballX,ballY);
				if (RN==5) ball.setLaunch(272,50);

				else if (RN==6) ball.setLaunch(270,50);
				else if (RN==7) ball.setLaunch(270,50);
				else if (RN==8) ball.setLaunch(267,50);
				else ball.setLaunch(267,50);

				ball.computeVelocity();
				break;
			}
			break;
		case 2:
		case 3:
			switch (RN)
			{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				if (RN==0)
				{setPosition(67,48);};

				if (RN==2)
				{setPosition(67,48);};

				// Only RN 0 and 2 set a position here. RN 1, 3 and 4 start the Projectile from
				// wherever the ball already is.
				bounceStep=0;
				ball=new Projectile();
				ball.setOrigin(ballX,ballY);
				if (RN==0) ball.setLaunch(270,25);
				else if (RN==1) ball.setLaunch(270,25);
				else if (RN==2) ball.setLaunch(270,25);
				else if (RN==3) ball.setLaunch(270,25);
				else ball.setLaunch(267,25);
				ball.computeVelocity();


				break;

				//_____________________________________________________
			case 5:
			case 6:

			case 7:
			case 8:
			case 9:

				if (RN==7)
				{setPosition(70,48);};

				if (RN==9)
				{setPosition(70,48);};

				bounceStep=0;
				ball=new Projectile();
				ball.setOrigin(ballX,ballY);
				if (RN==5) ball.setLaunch(272,25);
				else if (RN==6) ball.setLaunch(270,25);
				else if (RN==7) ball.setLaunch(270,25);
				else if (RN==8) ball.setLaunch(270,25);
				else ball.setLaunch(266,25);
				ball.computeVelocity();


				break;
			}

			break;
		}


		break;
		//_____________________________________________________
		// The shot played on the ball
	case 2:
		// A shot starts with bounceStep 2, the largest ballStrip cell.
		shotid =RN;
		finished=false;
		fr=0;
		strokePhase=0;
		speedFactor=1;
		bounceStep=2;

		// item selects the shot family and RN the path. The result animator that plays it is
		// chosen separately, through bowlerCall. Each case builds a new Projectile from the ball's
		// current point, some offset by 5, 10 or 15 px.
		switch (item)
		{
			//--------------------------------------------------------------=======--------------------------
		case 0:
			switch (RN)
			{

			case 0:

				ball=new Projectile();
				ball.setOrigin(ballX,ballY);
				ball.setLaunch(320,50);
				ball.computeVelocity();

				break;
				//__________________________________________________
			case 1:

				ball=new Projectile();
				ball.setOrigin(ballX,ballY+5);
				ball.setLaunch(170,20);
				ball.computeVelocity();

				break;
				//__________________________________________________
			case 2:

				ball=new Projectile();
				ball.setOrigin(ballX,ballY-15);
				ball.setLaunch(90,70);
				ball.computeVelocity();
				break;

			case 3:
			case 4:
			case 5:
				// The climbing result paths need the flag cleared so they start in their rising
				// branch.
				ballBounceFlag=false;
				ball=new Projectile();
				ball.setOrigin(ballX,ballY);
				if (RN==3)
					ball.setLaunch(89,100);
				else if (RN==4)
					ball.setLaunch(90,100);
				else
					ball.setLaunch(91,100);
				ball.computeVelocity();
				break;
			}
			break;
			//--------------------------------------------------------------=======--------------------------
		case 1:
			switch (RN)
			{

			case 0:
				ball=new Projectile();
				ball.setOrigin(ballX,ballY);

				ball.setLaunch(280,150);
				ball.computeVelocity();

				break;

			case 1:

				ball=new Projectile();
				ball.setOrigin(ballX,ballY-10);
				ball.setLaunch(70,80);
				ball.computeVelocity();

				break;
			case 2:
			case 8:

			case 9:
				ball=new Projectile();
				ball.setOrigin(ballX,ballY-10);
				ball.setLaunch(170,10);
				ball.computeVelocity();
				break;

			case 3:
			case 4:

				ball=new Projectile();
				ball.setOrigin(ballX+5,ballY);
				ball.setLaunch(360,35);
				ball.computeVelocity();
				break;

			case 5:
			case 6:
			case 7:
				ballBounceFlag=false;

				ball=new Projectile();
				ball.setOrigin(ballX+5,ballY);
				ball.setLaunch(90,5);
				ball.computeVelocity();
				break;
			case 10:
				// animateFour path 10 uses 18 as its starting rise, giving a total climb of 153
				// px.
				bounceVAL=18;
				ballBounceFlag=false;
				ball=new Projectile();
				ball.setOrigin(ballX,ballY);
				ball.setLaunch(90,40);
				ball.computeVelocity();
				break;

			}
			break;
			//--------------------------------------------------------------=======--------------------------
		case 2:
			switch (RN)
			{
			case 0:

				ball=new Projectile();

				ball.setOrigin(ballX,ballY);
				ball.setLaunch(70,20);
				ball.computeVelocity();

				break;
			case 2:
				ball=new Projectile();
				ball.setOrigin(ballX,ballY-10);
				ball.setLaunch(170,10);
				ball.computeVelocity();
				break;

			case 3:
			case 4:
				ball=new Projectile();

				ball.setOrigin(ballX+5,ballY);
				ball.setLaunch(360,35);
				ball.computeVelocity();
				break;
			case 6:

				ballBounceFlag=false;
				ball=new Projectile();
				ball.setOrigin(ballX+5,ballY);
				ball.setLaunch(90,5);
				ball.computeVelocity();
				break;
			}


			break;
			//--------------------------------------------------------------=======--------------------------
		case 3:

			switch (RN)
			{

			case 0:
				ball=new Projectile();

				ball.setOrigin(ballX,ballY);
				ball.setLaunch(280,50);
				ball.computeVelocity();

				break;

			case 1:
				ball=new Projectile();

				ball.setOrigin(ballX,ballY);
				ball.setLaunch(70,20);
				ball.computeVelocity();

				break;
			case 2:
				ballBounceFlag=false;
				ball=new Projectile();

				ball.setOrigin(ballX+5,ballY);
				ball.setLaunch(90,5);
				ball.computeVelocity();

				break;

			}
			break;
			//--------------------------------------------------------------=======--------------------------
		case 4:
			switch (RN)
			{
			case 0:
			case 1:
			case 2:

				strokePhase=0;

				ball=new Projectile();
				ball.setOrigin(ballX,ballY);

				ball.setLaunch(90,10);
				ball.computeVelocity();
				break;

			case 3:

				ballBounceFlag=false;
				ball=new Projectile();

				ball.setOrigin(ballX+5,ballY);
				ball.setLaunch(90,5);
				ball.computeVelocity();

				break;

			}
			break;

			//--------------------------------------------------------------=======--------------------------
		case 5:
			switch (RN)
			{
			case 0:
				ball=new Projectile();
				ball.setOrigin(ballX,ballY);
				ball.setLaunch(230,5);
				ball.computeVelocity();

				break;

			case 1:
				ball=new Projectile();
				ball.setOrigin(ballX,ballY);
				ball.setLaunch(280,5);
				ball.computeVelocity();

				break;

			case 2:
				strokePhase=0;

				ball=new Projectile();
				ball.setOrigin(ballX,ballY);

				ball.setLaunch(90,10);
				ball.computeVelocity();

				break;

			case 3:
				ballBounceFlag=false;

				ball=new Projectile();
				ball.setOrigin(ballX,ballY);

				ball.setLaunch(91,100);
				ball.computeVelocity();

				break;
			case 4:
				ballBounceFlag=false;

				ball=new Projectile();
				ball.setOrigin(ballX,ballY);

				ball.setLaunch(91,100);
				ball.computeVelocity();

				break;
			}
			break;
			//--------------------------------------------------------------=======--------------------------

		}
		break;
	}

}

/**
 * Puts the ball at (x,y) with its shadow 50 px below: (67,48) puts the shadow at (67,98).
 */
protected void setPosition(final int x,final int y)
{
	ballX = x;
	ballY = y;
	bowX=ballX;
	bowY=ballY+50;

}

}
