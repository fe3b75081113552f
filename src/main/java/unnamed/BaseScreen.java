/*
 * Base for the app's screens. The constructors add Back when a parent is given, and always add
 * Exit. The byte-marker constructor also runs buildMenu, which adds the header from createHeader
 * and then menu commands. The header holds the notification badge and count, seeded from the
 * midlet's count task, and a horizontal bar of section buttons. Landing, login, register,
 * register-result and about screens get the header without these parts.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Vector;

/**
 * Base screen for all the screens. Screens have a common header, menu and
 * commands.
 */
public abstract class BaseScreen extends Screen {
	protected final LoadingScreen loadingScreen;
	protected final IbiboMidlet midlet;
	
	
	/**
	 * Null on the excluded screen types, which makes setNotificationCount do nothing there.
	 */
	private StyledLabel countLabel;
	
	private NotificationButton badgeIcon;
	
	public BaseScreen(IbiboMidlet midlet,BaseScreen parent) {
		super();
		this.midlet=midlet;
		loadingScreen=new LoadingScreen(getHeight(),getWidth());
		
		/*
		 * add command to screen Back Command if it have parent.
		 */
		if (parent != null) {
			addCommand(new BackCommand(this, "Back", parent));
		}
		addCommand(new ExitCommand(this, "Exit", midlet));
	}
	/**
	 * The marker value is unused; choosing this constructor is what runs buildMenu after Back and
	 * Exit are added.
	 */
	public BaseScreen(IbiboMidlet midlet,BaseScreen parent,byte marker) {
		this(midlet,parent);
		buildMenu();
	}
	
	protected final void addLogOutCommand(){
		if(AppStore.loadUser()!=null){
			addCommand(new LogOutCommand(this,"Log Out"));
		}
	}
	
	/**
	 * Builds the header and the section commands of the screen.
	 */
	protected final void buildMenu() {
		 
		// Title
		setTitleVisible(false);
		setLayout(new Layout(2));
		this.setTitle("");
		Panel headerPanel=createHeader();
		if(headerPanel!=null){
			add(headerPanel);
		}
		
		BaseScreen screen=this;
		// These screens keep only the header, with no section commands and no About Us.
		if(screen instanceof LandingScreen||screen instanceof LoginScreen||screen instanceof RegisterScreen||screen instanceof RegisterResultScreen||screen instanceof AboutScreen){
			return;
		}
		// Section commands need a stored user, while About Us below is added either way.
		if(AppStore.loadUser()!=null){
			
			// currentSection may return null, and then every section command is added.
			if(!MenuSections.notificationsSection.equals(screen.currentSection())){
				screen.addCommand(new NotificationsCommand(screen, MenuSections.notificationsSection.getName()));
			}
			if(!MenuSections.newsSection.equals(screen.currentSection())){
				screen.addCommand(new NewsCommand(screen, MenuSections.newsSection.getName()));
			}
			if(!MenuSections.gamesSection.equals(screen.currentSection())){
				screen.addCommand(new GamesCommand(screen, MenuSections.gamesSection.getName()));
			}
			if(!MenuSections.friendsSection.equals(screen.currentSection())){
				screen.addCommand(new FriendsCommand(screen, MenuSections.friendsSection.getName()));
			}
			if(!MenuSections.profileSection.equals(screen.currentSection())){
				screen.addCommand(new ProfileCommand(screen, MenuSections.profileSection.getName()));
			}
			
		} 
		
		screen.addCommand(new OpenCommand(screen, "About Us"));
	}
	protected abstract MenuSection currentSection();

	/**
	 * Refresh current screen.
	 */
	protected static void refreshCurrent(){
		Screen screen=AppManager.getInstance().getCurrent();
		if (screen != null && screen instanceof LoadingScreen) {
			((LoadingScreen) screen).refresh();
		}
	}
	
	protected final void showLoadingScreen(){
		if(loadingScreen!=null){
			loadingScreen.show();
		}
	}
	/**
	 * Needs the midlet's count task to exist, because non-excluded screens read it here.
	 */
	protected  Panel createHeader() {
		Panel mainPanel=new Panel(new Layout(2));
		mainPanel.getStyle().setMargin(0,0,0,0);
		mainPanel.getStyle().setPadding(0,0,0,0);
		Image headerImage=AppStore.loadImage("header_bg.jpg");
		Panel menuPanel=new Panel(new FlowLayout());
		TextItem item =new TextItem(headerImage);
		item.getStyle().setMargin(0,0,0,0);
		item.getStyle().setPadding(0,0,0,0);
		item.setPreferredWidth(getWidth());
		badgeIcon=new NotificationButton();
		menuPanel.setPreferredHeight(30);
		
		Panel countPanel=new Panel(new RowLayout());
		menuPanel.getStyle().setBgImage(AppStore.loadImage("header_bg.jpg"));
		mainPanel.add(menuPanel);
		if(!(this instanceof LandingScreen||this instanceof LoginScreen||this instanceof RegisterScreen||this instanceof RegisterResultScreen||this instanceof AboutScreen)){
			/*
			 * Notification .......
			 */
			this.countLabel=new StyledLabel(FontRegistry.getScoreFont());
			countLabel.getStyle().setFgColor(0xffffff);
			countLabel.getStyle().setPadding(8, 0, 0, 17);
			countLabel.setVerticalAlignment(3);
			// Until the task is done the label stays empty, until setNotificationCount is called.
			if(midlet.getNotificationCountTask().isDone()){
				setNotificationCount(midlet.getNotificationCountTask().getCount());
			}            
			badgeIcon.addActionListener(new ShowMoreListener(this));
			countPanel.add(badgeIcon);
			countPanel.add(countLabel);
			// The badge and count are built either way but added only when a user is stored.
			if(AppStore.loadUser()!=null){
				menuPanel.addConstrained("East",countPanel);
			}
			Panel menulist=new Panel(new Layout(1));
			menulist.getStyle().setBgImage(AppStore.loadResourceImage("MainMenu"));
			menulist.layoutItems();
			menulist.setHorizontalScroll(true);
			Vector sections = MenuSections.getSections();
			for (int i = 0; i < sections.size(); i++) {
				MenuSection section = (MenuSection) sections.elementAt(i);
				boolean current=section.equals(currentSection());
				MenuButton menuItem = new MenuButton(section,current);
				// The button of the current section takes focus when the screen opens.
				if(current){setFocused(menuItem);}
				menulist.add(menuItem);
				
				// first and last items do not pass the focus on
				if(i==0){
					menuItem.setFocusLeft(menuItem);
				}else if(i==sections.size()-1){
					menuItem.setFocusRight(menuItem);
				}
				menuItem.addActionListener(new SectionListener(this,section));
			}
			mainPanel.add(menulist);
		}
		mainPanel.setScrollable(false);
		
		return mainPanel;
	
	}

	/**
	 * Shows the count with the pressed icon, or clears the text and shows the normal icon for zero
	 * or less. Example: 7 gives right padding 17 and 120 gives 13. Does nothing on screens without
	 * a count label.
	 */
	public final void setNotificationCount(int count) {
		if(countLabel!=null){
			if(count>0){
				countLabel.setText(""+(count));
				
				badgeIcon.setIcon(AppStore.getNotifPressedIcon());
				
				// less right padding for three-digit counts
				if(count>99){
					countLabel.getStyle().setPadding(8, 0, 0, 13);
				}else{
					countLabel.getStyle().setPadding(8, 0, 0, 17);
				}
			}else{
				countLabel.setText("");
				badgeIcon.setIcon(AppStore.getNotifIcon());
				
			}
			revalidate();
		}
			
	}

    /**
     * Games opens for anyone. With a stored user, news, friends and profile each open a new screen
     * with no parent, so that screen has no Back, and other sections do nothing. Without a user,
     * every non-games section opens LandingScreen with this screen as parent and the requested
     * section.
     */
    static void navigate(BaseScreen screen, MenuSection section) {
        if (MenuSections.gamesSection.equals(section)) {
        	GamesScreen sc=new GamesScreen(screen.midlet, null);
        	sc.show();
            return;
        }
    	if(AppStore.loadUser()!=null){
    		if (MenuSections.newsSection.equals(section)) {
            	new NewsScreen(screen.midlet, null).show();
                return;
            }

			if (MenuSections.friendsSection.equals(section)) {
				new ContactBrowseScreen(screen.midlet,null).show();
				return;
			}

			if (MenuSections.profileSection.equals(section)) {
				new ProfileScreen(screen.midlet, null).show();
				return;
			}
		}else{
			LandingScreen landingScreen=new LandingScreen(screen.midlet, screen,section);
			landingScreen.show();
		}
    }
}
