/*
 * Builds one focusable notification row from a Notification and places its parts in a region
 * layout. The sender's avatar button goes in North and a text column in Center. Depending on the
 * notification code, an accept button goes in East or a game icon goes in West. Buttons delegate
 * to listeners that hold the NotificationsScreen. Each image fetch starts on its own thread, so
 * construction does not wait for downloads.
 */
package unnamed;

public
final class InviteNotificationPanel extends Panel  {
	
	private ItemButton actionItem;
	private ItemButton requesterItem;
	
	private StyledLabel requesterName;
	private StyledLabel gameNameLabel;
	private StyledLabel messageLabel;
	
	public InviteNotificationPanel( final NotificationsScreen screen, final Notification info, Item previous)	{
		
		
		getSelectedStyle().setBgColor(0x9999ff);
		getSelectedStyle().setBgTransparency(100);
		
		setFocusable(true);
		
		setLayout(new RegionLayout());
		
		final NotifyOption type = info.getInfo();
 
		
		Panel leftPanel = new Panel();
		Panel inviterPanel = new Panel();
		Panel middlePanel = new Panel(new Layout(2));
		final UserProfile player = info.getUser();
 
		
		// Without a user, North and the name stay empty, but the message and action parts below
		// are still built.
		if (player != null)	{
			requesterItem = new ItemButton();
			requesterName = new StyledLabel(FontRegistry.getHeadlineFont());
		   	
			if (player.getFirstName() != null   ) 	{
				requesterName.setText(player.getFirstName());
			}
			
			middlePanel.add(requesterName);
			
			requesterItem.addActionListener(   new OpenProfileListener(this, screen, player)    );
			requesterItem.getSelectedStyle().setBorder(Border.line(2));
			
			// The literal string "null" counts as a missing avatar URL, so no fetch starts for it.
			if (player.getAvatarUrl() != null && !"null".equals(player.getAvatarUrl())   ) 	{
				 new Thread(new ImageLoadTask(player.getAvatarUrl(), leftPanel, player, requesterItem)).start();
			}
			
			leftPanel.add(requesterItem);
			
			Panel layoutPanel2 = new Panel(new RegionLayout());
			layoutPanel2.addAt("North", leftPanel);
			addAt("North", layoutPanel2);
			
		}
		
		
		
		messageLabel = new StyledLabel(FontRegistry.getCommentFont());
		
		// Codes are compared as numbers against the NotifyType constants. A code matching neither
		// adds no message label and no action button.
		if (type.getCode() == NotifyType.friendRequests.getCode()  ) 	{
			actionItem = new MenuButton("accept_pressed.png", "accept_normal.png");
			
			actionItem.addActionListener(new AcceptRequestListener(this, screen, player) );
			
			messageLabel.setText("wants to add you as a friend");
			
			middlePanel.add(messageLabel);
			inviterPanel.add(actionItem);
			addAt("East", inviterPanel);
 		}  
		 
		else if (type.getCode() == NotifyType.gameInvites.getCode()   )	{
			
			Panel inviterGamePanel = new Panel();  
			messageLabel.setText("wants you to play");
			
			middlePanel.add(messageLabel);
			
			GameInfo game = info.getGame();
			
			// A game invite without a game shows only the message, with nothing in West.
			if (game != null)
			{
			actionItem = new ItemButton();
			
			if (game.getIconUrl() != null && !"null".equals(game.getIconUrl())) 	{
				 new Thread(new ImageLoadTask(game.getIconUrl(), inviterGamePanel, game, actionItem)).start();
			}
			
			actionItem.getSelectedStyle().setBorder(Border.line(2));
			
			actionItem.addActionListener( new OpenGameListener(this, screen, game ) );
			inviterGamePanel.add(actionItem);
			inviterGamePanel.getStyle().setMargin(0, 0,  30, 0);
			
			
			// The game name label is added to the centre column only when the name is non-null, so
			// it then sits under the message.
			gameNameLabel = new StyledLabel(FontRegistry.getNewsFont());
			
			if (game.getName() != null)	{
				gameNameLabel.setText(game.getName());
				middlePanel.add(gameNameLabel);
				
			}
			addAt("West", inviterGamePanel);
			}	
		}
		
		addAt("Center", middlePanel);
		
	 
		
		
		// attachMenu is called only when a preceding item is supplied.
		if (previous != null)	{
			attachMenu(previous);
		}
 		
 	
		 
		
	 
	}

	
}
