/*
 * Runs the game as a MIDlet: it wires the canvas, the score store, two sound players and a
 * registration form together, turns menu choices into values of the shared static state byte, and
 * reaches the score server on a separate thread. constructorMainApp creates every object the other
 * methods use, so it has to run before them. startApp and pauseApp hand off to startMainApp and
 * pauseMainApp only once VservManager.startMainApp is set. A fetch from the menu or a Submit from
 * the form sets secondTime and state 17, shows the canvas and starts a new thread whose run reads
 * secondTime, fetchOnly and the nickname field. Sound always goes stop, reload from a resource,
 * then start.
 */
import java.io.InputStream;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Base_Jump extends MIDlet implements CommandListener, Runnable
{
	
   public Display display;
   public JumpGameCanvas gameCanvas;
   public HighScoreStore scoreStore;
   public MultiTapTextField nameField;
   /**
    * Static and volatile, so a value written by a menu or command callback is seen by other
    * threads without locking; each value is a screen code set just before a repaint, such as 8 for
    * name entry, 17 while connecting and 3 after cancel.
    */
   public static volatile byte state;
   public boolean exitRequested;
   public boolean helpFromGame;
   /**
    * Set by SoundManager to 0x21 times the canvas sound level, so level 3 gives 99 on
    * VolumeControl's 0 to 100 scale.
    */
   public int soundVolume;
   /**
    * Gates every restart of the menu music after a score is saved, a connection succeeds or the
    * form is cancelled.
    */
   public boolean musicOn;
   public VolumeControl volumeControl;
   public Player menuPlayer;
   public Player clipPlayer;
   public InputStream soundStream;
   public Command nameOkCommand;
   public Command cancelCommand;
   public TextField nameInput;
   public Thread connectThread;
   /**
    * Read only by run; both select and the Submit command set it from scoreStore.hasProfile() just
    * before starting the thread.
    */
   public boolean secondTime;
   /**
    * Set only by the high-score menu item. A failed connection leaves it true, so a Submit that
    * follows also fetches rather than submits.
    */
   public boolean fetchOnly;
   public Form registrationForm;
   /**
    * Starts as the canvas's overlay in constructorMainApp; each run replaces it with a new
    * Overlay.
    */
   public Overlay serverConnection;
   public Command submitCommand;
   public TextField nickNameField;
   public String nickName;
/**
 * Rebuilt with the same two entries by both startApp and destroyMainApp before each VservManager
 * is created.
 */
static Hashtable configHashTable;
	
	
	/** Indicates if start instance is already running */
	static boolean isStartInstanceRunning=false;
	
   
	/**
	 * Only shows the canvas; startApp calls it once VservManager.startMainApp is set.
	 */
	public void startMainApp()  throws MIDletStateChangeException 
	{
	
		display.setCurrent(gameCanvas);
		 
	}
	public void pauseMainApp()
	{		
		
	}
	/**
	 * Saves the score store first and swallows any error, so a failed save still lets the
	 * end-of-app VservManager call run.
	 */
	public void destroyMainApp(boolean unconditional)
	{
		try
		{
			scoreStore.save();
		}
		catch(Exception ex)
		{
			
		}
		 configHashTable = new Hashtable();
		 configHashTable.put("appId", "APP_ID_PLACEHOLDER");
		 configHashTable.put("viewMandatory", "true");
		 VservManager vservManager = new VservManager(this, configHashTable);
				/* true if 
				intertitial is mandatory */
		 vservManager.showAtEnd();
	
		
	}	
    /**
     * Maps 0 to /menu.mid in the menu player and 1 to /miniclipsound.mid in the clip player; any
     * other value loads nothing, and any exception is printed rather than passed on.
     */
    public void loadsound(int soundType)
  {
      try
      {      	
          System.out.println("........Loading Sound Level ......... ");
                switch(soundType)
              		{ 
	              		case 0:
	          			SoundManager("/menu.mid",(byte)0);
	                     break;
	              		case 1:
	                  SoundManager("/miniclipsound.mid",(byte)1);
	                   break;
          			}
          
      }
      catch(Exception e)
      {
          System.out.println("Exception while loading Sound: "+e);
      }
  }
    
  /**
   * Opens the named resource, picks its MIME type from the file suffix and builds a realized
   * player in the slot chosen by key. Key 0 also sets the volume from the canvas sound level and
   * loops forever (loop count -1); key 1 plays once. If any step throws, the message is printed
   * and the replaced player is not closed.
   */
  public void SoundManager (String sName,byte key)
	 {
  		// Once the new player is ready, the one it replaces is closed, which releases it and
  		// the stream it plays.
  		Player replaced = null;
  		try
  		{
  			soundStream	= this.getClass().getResourceAsStream(sName);
  			String strType=getContentType(sName);
  			switch(key)
  			{
  				case 0:
  					replaced = menuPlayer;
  					menuPlayer= Manager.createPlayer(soundStream,strType);
  					menuPlayer.realize(); 
  					// Reads gameCanvas, which is why constructorMainApp creates the canvas before
  					// loading sound 0.
  					soundVolume = 0x21 * gameCanvas.soundLevel;
  					volumeControl = (VolumeControl) menuPlayer.getControl("VolumeControl");
  					volumeControl.setLevel(soundVolume);
  					menuPlayer.setLoopCount(-1);
  				break;

	             case 1:
	                replaced = clipPlayer;
	                clipPlayer= Manager.createPlayer(soundStream,strType);
	                clipPlayer.realize();
	             break;
  			}
  			if (replaced != null)
  			{
  				replaced.close();
  			}
  		}
  		catch(Exception e)
  		{
  			System.out.println("Exception Sound maager: "+e);
  		}
  	}

  /**
   * Both players are stopped and deallocated, then the requested one is rebuilt from its resource
   * stream, so each play starts from a freshly realized player. The old one is closed.
   */
  final public void playSound(int intPlay)
  {
	stopSound();
	loadsound(intPlay);	  
  	try
  	{
  		
	     // Values other than 0 and 1 start nothing, though the stop above has already silenced
	     // both players.
	     switch (intPlay) 
	        {
			case 0: 
				menuPlayer.start();break;
	          	case 1: clipPlayer.start(); break;								
			}          
  	}
  	catch (MediaException e) 
  	{
	  System.out.println("Can not play " + e);
	}
  }
  /**
   * Matches by suffix only and case-sensitively, so "MID" is not recognised; an unknown suffix
   * prints a message and returns null.
   */
  private static String getContentType(String name) 
  {
  	String strPath = null;
  	if (name.endsWith("wav"))
  	{
		strPath = "audio/x-wav";
	} 
  	else if (name.endsWith("jts"))
  	{
		strPath = "audio/x-tone-seq";
	} 
  	else if (name.endsWith("mid")) 
  	{
		strPath = "audio/midi";
	}
  	else if (name.endsWith("amr")) 
  	{
		strPath = "audio/amr";
	}
  	else 
  	{
  		System.out.println("Cannot guess content type from URL: " + name);
	}
  	return strPath;
  }
  
  /**
   * Each player not yet closed is stopped and deallocated, menu first; an exception from the menu
   * player, such as a null field, skips the clip player entirely.
   */
  public void deallocateSound()
{
	try
	{
		if(menuPlayer.getState() != Player.CLOSED)
		{
			menuPlayer.stop(); 
			menuPlayer.deallocate();
		}
		if(clipPlayer.getState()!= Player.CLOSED)
		{
			clipPlayer.stop(); 
			clipPlayer.deallocate();
		}
				
	}
	catch(Exception e)
	{
		System.out.println("Error stop sound"+e.toString());
	}
	
}
  /**
   * The clip player is stopped without a state check, so a null clip player throws and skips the
   * menu stop and the deallocation; the exception is only printed.
   */
  public void stopSound()
  {
      try
      {
      	clipPlayer.stop();
      	if(menuPlayer.getState() != Player.CLOSED)
      	{
      		menuPlayer.stop();
      	}      	
        deallocateSound();
      }
      catch(Exception e)
      {
          System.out.println("Exception while stopping Sound  "+e);
      }
      
  }

    public  Base_Jump()
    {
        
    }
    
    

    /**
     * Button 0 opens name entry; any other id falls through to the canvas menuIndex, so the
     * argument matters only when it is 0. Index 2, and any index not listed, leaves state
     * unchanged.
     */
    public void select(int buttonId)
    {

    	if (buttonId == 0)
        {
            state=8;
            gameCanvas.listWidgets = new Vector();
            gameCanvas.currentTitle = "Base Jumping";
            gameCanvas.screenW= gameCanvas.getWidth();
            gameCanvas.screenH= gameCanvas.getHeight();
            gameCanvas.listFont= Font.getFont (Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            gameCanvas.listHeaderFont= Font.getFont (Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
             
            // Rows that fit between listTop and 15 px above the bottom, minus one: with a 208 px
            // screen, listTop 40 and a 14 px font, (208 - 40 - 15) / 14 = 10, then 9.
            gameCanvas.pageSize= (gameCanvas.screenH- gameCanvas.listTop- 15)/gameCanvas.listFont.getHeight() ;
            gameCanvas.pageSize--;
            // running and active are set only when the title is at least as wide as the screen.
            if (gameCanvas.listFont.stringWidth(gameCanvas.currentTitle) >= gameCanvas .screenW)
           {
            	gameCanvas.running= true;
                gameCanvas.active= true;
            }

            nameField= new MultiTapTextField( "", "", 3, 4, gameCanvas);
            nameField.reset();
            gameCanvas.addListItem(nameField);
            nameField.setBounds(76, 172, 100);
            display.setCurrent(gameCanvas);
            gameCanvas.repaint();
            
            return;
            
        }

        if(gameCanvas.menuIndex==1)
        {
            state=31;
            gameCanvas.repaint();
            
        
        }
        else if ( gameCanvas.menuIndex== 2 );
        else if(gameCanvas.menuIndex==5)
        {
            state=9;
            gameCanvas.repaint();
         
      }
        else if(gameCanvas.menuIndex==3)
        {
            gameCanvas.helpScroll=0;
            state=10;
            helpFromGame= false;
            gameCanvas.repaint();
           
        }
        
        else if(gameCanvas.menuIndex==4)
        {
            state=14;
            // Also moves the menu index to 7, the same index that opens the high-score screen.
            gameCanvas.menuIndex=7;
            gameCanvas.repaint();
            
        }
        else if(gameCanvas.menuIndex==6)
        {
            exitRequested=true;
            display.setCurrent(gameCanvas);
            state=5;
            gameCanvas.repaint();
            
        }
        else if(gameCanvas.menuIndex==7)
        {
            state=11;
            // Scores are loaded before the repaint so the high-score screen draws them.
            gameCanvas.loadHighScores();
            gameCanvas.repaint();
            
        }
        else if(gameCanvas.menuIndex==8)
        {
        	System.out.println("First");
        	fetchOnly  =  true;
        	gameCanvas.scorePage=0;
        	// With no stored profile, run() connects with a random id and flag 0. With a profile,
        	// it uses the stored player name and flag 1. A finished thread cannot be started again,
        	// so each fetch starts a new one.
        	if(!scoreStore.hasProfile())
 			{
        		System.out.println("Fisrt First");
 				secondTime=false;
 				state=17;
 				display.setCurrent(gameCanvas);
 				gameCanvas.repaint();
 				// serviceRepaints blocks until the pending paint completes, so the connecting
 				// screen is drawn before the network thread starts.
 				gameCanvas.serviceRepaints();
 				System.out.println("Fisrt Third");
 				try{
 					connectThread = new Thread(this);
 					connectThread.start();	
 				}
 				catch(Exception ex)
 				{
 					System.out.println("Exception caught while starting connection 1  "+ex);
 				}
 			}
 			
 			else
 			{
 				System.out.println("Second First");
 				secondTime=true;
 				state=17;
 				display.setCurrent(gameCanvas);
 				gameCanvas.repaint();
 				gameCanvas.serviceRepaints();
 				try{
 					connectThread = new Thread(this);
 					connectThread.start();	
 				}
 				catch(Exception ex)
 				{
 					System.out.println("Exception caught while starting connection 1  "+ex);
 				}
 			} 
            System.out.println("Last");
            
        }
    }
	
	public void submitLocalScore()
	{
      
        // Builds an unpadded day/month/year stamp that is stored with the total score and passed
        // to checkHighScore.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // MONTH is zero-based, hence +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        
        String datetime = day + "/" + month + "/" + year;
        scoreStore.addEntry(datetime, gameCanvas.totalScore);
        
        gameCanvas.checkHighScore(datetime);
        if(musicOn)
        { 
			stopSound();
			playSound(0);
        }
        
        display.setCurrent(gameCanvas);
		
	}

    /**
     * Runs on connectThread. The nickname is read from the form field even when the thread was
     * started from the menu, and a blank one falls back to the user id. A false result from
     * connect is only logged; a thrown exception calls connectionFailed on the new Overlay. Music
     * restarts only after a successful fetch or submit.
     */
    public void run()
	{
		System.out.println("In Run ********  "+nickNameField.getString().trim());
		nickName = nickNameField.getString().trim();
		
		
		 System.out.println("After this 1");
		String userId= null;
		int flag=0;
		
		
			System.out.println("run () first ");
			if(!secondTime)
			{				
				userId = JumpGameCanvas.randomName();
				flag=0;
				
			}
			else
			{
				
				userId = scoreStore.playerName;
				flag=1;
			}		
System.out.println("nickName "+nickName);		
			if(nickName==null || nickName.equals(""))
			{
				nickName = userId;
			}
			// A new Overlay on every run, replacing the one taken from the canvas at construction.
			serverConnection = new Overlay(this);
			try
			{
			boolean result  = (serverConnection.connect(userId, "Base", nickName, flag)); 
			
			if(!result )
			{
				System.out.println("setConnectionFailed --- secondTime = "+secondTime);
				
			}
			else
			{	
				// fetchOnly is cleared after the fetch, so the next successful run submits
				// the score instead.
				if(fetchOnly)
				{	
					serverConnection.fetchScores();
					fetchOnly=false;
				}
				else
				{
					serverConnection.submitScore(userId);
				}
				
				if(musicOn)
		        { 
				stopSound();
				playSound(0);
		        }
					
			}
			}
			catch(Exception e)
			{
				System.out.println("setConnectionFailed ---Exception secondTime = "+secondTime);
				serverConnection.connectionFailed();
			}
	
	
	}
	 /**
	  * Blank names and names with characters that containsDigits rejects are answered with a modal
	  * alert, and the current screen stays underneath.
	  */
	 public void commandAction(Command command, Displayable displayable)
	 {
		 // A non-blank name without any of the characters containsDigits looks for passes both
		 // checks, and nothing further happens here.
		 if(command==nameOkCommand)
			{	
			 	Alert alert;
				String temp = nameInput.getString();
				if(!temp.trim().equals(""))
				{
					if(containsDigits(temp))
					{						
						alert = new Alert("Alert","Numeric values are not Allowed.",null,AlertType.WARNING);
						alert.setTimeout(Alert.FOREVER);
						display.setCurrent(alert);
					}					
				}
				else
				{					
					alert = new Alert("Alert","Your Name is blank.",null,AlertType.WARNING);
					alert.setTimeout(Alert.FOREVER);
					display.setCurrent(alert);
				}			
			}
			else if(command==cancelCommand)
			{
				// Cancel requests garbage collection, restarts menu music if enabled and returns
				// to the canvas in state 3.
				System.gc();
				if(musicOn)
	            {
					stopSound();
					playSound(0);
	            }
				state=3;
				display.setCurrent(gameCanvas);
			}
			else if (command==submitCommand){
			
			String nickName1 = nickNameField.getString();
			
			Alert alert;
			 if(nickName1.trim().equals(""))
			{				
			alert = new Alert("Alert","Your Name is blank.",null,AlertType.WARNING);
			alert.setTimeout(Alert.FOREVER);
			display.setCurrent(alert);
			return;
			}
			 else if(containsDigits(nickName1))
					{
						alert = new Alert("Alert","Numeric values are not Allowed.",null,AlertType.WARNING);
						alert.setTimeout(Alert.FOREVER);
						display.setCurrent(alert);
						return;
					}
			 // Only non-blank names free of the characters containsDigits looks for get here; the
			 // stored value is trimmed.
			 nickName = nickNameField.getString().trim();
			// Same split as the menu fetch: the stored profile picks secondTime, and the new
			// thread does the connection.
			if(!scoreStore.hasProfile())
			{
				secondTime=false;
				state=17;
				
				gameCanvas.repaint();
				gameCanvas.serviceRepaints();
				display.setCurrent(gameCanvas);
				connectThread = new Thread(this);
				connectThread.start();
				
			
			}
		else
			
			{
			
				secondTime=true;
				state=17;
				
				gameCanvas.repaint();
				gameCanvas.serviceRepaints();
				display.setCurrent(gameCanvas);
				connectThread = new Thread(this);
				connectThread.start();
			
			} 
				
			}
	 }
	 /**
	  * Scans from the start and returns true on the first char from 43 to 58 inclusive, which
	  * covers the ten digits and also , - . and /, so "a-b" is rejected too; an empty string
	  * returns false.
	  */
	 public boolean containsDigits(String userName)
		{
			char []chArrayNick = userName.toCharArray();
			
			
			for(int i=0;i<chArrayNick.length;i++)
			{
	
				char c = chArrayNick[i];
				if(c<43 || c > 58)            // 43 = "+" and 58 = ":"
					continue; // continue loop
				else
					return true; // return true since it contains numeric
				
			}
			
			return false;
		
		}
   /**
    * Does nothing until VservManager.startMainApp is set, and pauseMainApp is itself empty.
    */
   protected void pauseApp() {
       if(VservManager.startMainApp)
       {
           this.pauseMainApp();     
           return;
       }
	}
    protected void destroyApp(boolean unconditional) {
        destroyMainApp(unconditional);
            
    }
    protected void startApp() throws MIDletStateChangeException {
        if(VservManager.startMainApp)
        {
            startMainApp();
            return;
        }
        // Later startApp calls return here until VservManager.startMainApp is set, so showAtStart
        // is requested only once.
        if(isStartInstanceRunning )
        {
      		return;
      	}
      	isStartInstanceRunning  = true;
	      configHashTable  =  new  Hashtable();
	      configHashTable.put("appId", "APP_ID_PLACEHOLDER");
	      configHashTable.put("viewMandatory", "true");
	      VservManager  vservManager  =  new  VservManager(this, configHashTable);  //  true if intertitial is mandatory
	      vservManager.showAtStart();
    }
    /**
     * Has to run before any other method here, since they use the display, canvas, players, store
     * and form it creates. The canvas comes before loadsound because loading sound 0 reads its
     * sound level. If HighScoreStore.open throws, scoreStore stays null.
     */
    public void constructorMainApp() 
    {
        this.exitRequested= false;
        this.helpFromGame=false;
        serverConnection  =  null;
        try
        {
        	connectThread = new Thread(this);
        }
        catch(Exception e)
		{
		     
		}
        display= Display.getDisplay(this);
        gameCanvas= new JumpGameCanvas(this);
         loadsound(0);
         loadsound(1);
        display.setCurrent(gameCanvas);
        try
        {
        scoreStore= HighScoreStore.open(this);
        }
        catch(Exception eq)
		{
		     
		}
        serverConnection=gameCanvas.overlay;
        cancelCommand=  new Command("Cancel", Command.BACK, 1);
        submitCommand=  new Command("Submit", Command.OK, 1);
		registrationForm = new Form ("Registration Form");
		registrationForm.addCommand(submitCommand);
		registrationForm.addCommand(cancelCommand);
		registrationForm.setCommandListener(this);
		registrationForm.append("User Name");
		// Holds at most 6 characters of any kind; commandAction and run read it as the nickname.
		nickNameField = new TextField ("", "", 6, TextField.ANY);
		registrationForm.append(nickNameField);       
    }
}
