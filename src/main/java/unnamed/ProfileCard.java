/*
 * Builds a profile card with the picture on the west, and the full name, status and any friend
 * action in the centre, with the user's message below. While the profile shows the shared default
 * avatar and has an image URL, a background ImageLoadTask fetches the picture. A null profile
 * gives an empty card. The button getters return null when that button was not created.
 */
package unnamed;

public final class ProfileCard extends  Panel {

	
	/**
	 * label for the user's message
	 */
	private StyledLabel messageLabel;
	private MenuButton addFriendButton;
	private DropdownMenuItem acceptButton;
	public ProfileCard(UserProfile item) {
		setLayout(new Layout(2));
		AppStore.loadUser();
		Panel p1=new Panel(new FlowLayout());
		if(item!=null){
			TextItem imageItem=new TextItem(item.getImage());	
			String url=item.getImageUrl();
			if(url!=null&&!"null".equals(url)){
				if(item.getImage().equals(AppStore.getAvatar())){
					Thread t=new Thread(new ImageLoadTask(url, this,item,imageItem));
					t.start();
				}
			}
			/*add image to card*/
			p1.addConstrained("West",imageItem);
			
			Panel layot=new Panel(new Layout(2));
			/*add name to card*/
			StyledLabel nlabel=new StyledLabel(FontRegistry.getHeadlineFont());
			nlabel.setEmphasized(true);
			// Literal "null" strings count as missing. Example: first "X" and last "Y" give "X Y";
			// only last "Y" gives " Y" with a leading space.
			String fullName="";
			String firstName=item.getFirstName();
			String lastName=item.getLastName();
			if(firstName!=null&&!firstName.equals("null")){
				fullName=fullName+firstName;
			}
			if(lastName!=null&&!lastName.equals("null")){
				fullName=fullName+" "+lastName;
			}
			nlabel.setText(fullName);
			layot.add(nlabel);
			StyledLabel sl=new StyledLabel(FontRegistry.getBoldCommentFont());
			String status=item.getStatus();
			
			// The status label is added even when it is empty.
			if(status!=null&&!status.equals("null")){
				sl.setText(item.getStatus());
			}
			/*add status*/
			layot.add(sl);
			
			// Friend actions appear only when the profile's uid differs from the stored user's.
			// Status 0 adds an add-friend button and 2 adds a sent-request note. At status 3 or
			// more, friend type 2 also gets the add-friend button.
			if(item.getFriendStatus()<3&&!item.getUid().equals(AppStore.loadUser().getUid())){
				if(item.getFriendStatus()==0){
					addFriendButton=new MenuButton("add_friends_pressed.png","add_friends_normal.png");
					layot.add(addFriendButton);
				}else if(item.getFriendStatus()==1){
				
				}else if(item.getFriendStatus()==2){
					TextItem ti=new TextItem("Friend Request Sent");
					ti.getStyle().setFont(FontRegistry.getSubTextFont());
					layot.add(ti);
				}else if(item.getFriendStatus()==3){
					acceptButton=new DropdownMenuItem("Accept");
					layot.add(acceptButton);
				
				}
			}else if(item.getFriendType()==2&&!item.getUid().equals(AppStore.loadUser().getUid())){
				addFriendButton=new MenuButton("add_friends_pressed.png","add_friends_normal.png");
				layot.add(addFriendButton);
			}
			
			/*Add layout to card*/
			p1.addConstrained("Center",layot);
			
			
			/*Add Message Label*/
			messageLabel=new StyledLabel(FontRegistry.getCommentFont());
			if(item.getMessage()!=null){
				messageLabel.setText("I said: "+item.getMessage());
			}
			
			
			add(p1);
			add(messageLabel);
			
		}
	}
	/**
	 * Null leaves the old text; messageLabel exists only on cards built with a profile.
	 */
	public final void setMessage(String message) {
		if(message!=null){
			messageLabel.setText("I said: "+message);
		}
	}
	public final MenuButton getAddFriendButton() {
		return addFriendButton;
	}
	public final DropdownMenuItem getAcceptButton() {
		return acceptButton;
	}

}
